package com.hz.sdk.core.json;

import java.util.ArrayList;

/**
 * The list JSON.parseList returns.
 */
public class JList<T> extends ArrayList<T> {
}
