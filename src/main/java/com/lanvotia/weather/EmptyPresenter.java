/*
 * Presenter for EmptyContract that adds nothing to BasePresenterImpl.
 */
package com.lanvotia.weather;

import com.lanvotia.framework.base.mvp.BasePresenterImpl;

public class EmptyPresenter extends BasePresenterImpl<EmptyContract.View> implements EmptyContract.Presenter {
}
