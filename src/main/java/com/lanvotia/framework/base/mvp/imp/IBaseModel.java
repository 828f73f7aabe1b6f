/*
 * Marker interface with no members, for models in the mvp package.
 */
package com.lanvotia.framework.base.mvp.imp;

public interface IBaseModel {
}
