/*
 * Shows vendor registration details in a static web page and pushes the vendor bean into it as
 * JSON. The bean is sent once when the page first finishes loading, and again immediately on each
 * reloadWebForData call, which first rewrites its image fields to thumbnail URLs.
 */
package com.uu.leasingcar.user.controller.fragment;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.file_transport.utils.FileConstant;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.login.model.bean.LoginVendorBean;

public class UserVendorDetailFragment extends StaticWebFragment {

  private LoginVendorBean mBean;
  /**
   * Set after the first push on page load, so later load events do not resend the bean.
   */
  private Boolean mDataLoaded = false;

  @Override public String staticModuleIndex() {
    return StaticWebConstant.index_register_detail;
  }

  @Override protected void onWebViewLoadFinish() {
    if (mBean != null && !mDataLoaded) {
      // 加载过一次不加载
      executeLoadDataJs(JSONUtils.toJson(mBean));
      mDataLoaded = true;
    }
  }

  /**
   * Null beans are ignored. coverShowJsonString changes the stored bean in place, so a later first
   * page load sends the rewritten URLs.
   */
  public void reloadWebForData(LoginVendorBean bean) {
    if (bean != null) {
      mBean = bean;
      executeLoadDataJs(coverShowJsonString(mBean));
    }
  }

  /**
   * Returns an empty string for a null bean. Each non-null image field is replaced with its
   * thumbnail URL before the bean is serialized.
   */
  private String coverShowJsonString(LoginVendorBean bean) {
    String jsonString = "";
    if (bean != null) {
      if (bean.getBusiness_license() != null) {
        bean.setBusiness_license(FileConstant.qiNiuThumbFormUrl(bean.getBusiness_license()));
      }
      if (bean.getId_card_back() != null) {
        bean.setId_card_back(FileConstant.qiNiuThumbFormUrl(bean.getId_card_back()));
      }
      if (bean.getId_card_front() != null) {
        bean.setId_card_front(FileConstant.qiNiuThumbFormUrl(bean.getId_card_front()));
      }
      if (bean.getTransportation_license() != null) {
        bean.setTransportation_license(FileConstant.qiNiuThumbFormUrl(bean.getTransportation_license()));
      }
      jsonString = JSONUtils.toJson(bean);
    }
    return jsonString;
  }
}
