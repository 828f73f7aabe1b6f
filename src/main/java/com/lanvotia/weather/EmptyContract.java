/*
 * Groups View, Presenter and Model interfaces that only extend the framework's base MVP contracts
 * and add no methods.
 */
package com.lanvotia.weather;

import com.lanvotia.framework.base.mvp.imp.IBaseModel;
import com.lanvotia.framework.base.mvp.imp.IBasePresenter;
import com.lanvotia.framework.base.mvp.imp.IBaseView;

public interface EmptyContract {
  interface View extends IBaseView {
  }

  interface Presenter extends IBasePresenter {
  }

  interface Model extends IBaseModel {
  }

}
