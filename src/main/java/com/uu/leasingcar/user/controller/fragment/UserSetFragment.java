/*
 * Builds the account settings list for the logged-in user and handles the actions on its rows.
 * When the view is created, the fragment registers with UserDataManager, fetches the user by login
 * uid, and rebuilds mDataList into an avatar row, an optional unbind row, a version row and a
 * logout row. Any later user-data change for the same uid repeats that fetch. Tapping the avatar
 * row opens a camera or album sheet; the chosen image is uploaded through FileManager, and the key
 * it returns is sent to UserDataManager as the new avatar. Logout and unbind each ask for
 * confirmation in a dialog before leaving for the login screens.
 */
package com.uu.leasingcar.user.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.base.activity.ResultCallBackActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.PermissionEnum;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.file_select.controller.MultiImageSelectorActivity;
import com.uu.foundation.file_select.utils.FileToolUtils;
import com.uu.foundation.file_transport.FileManager;
import com.uu.foundation.file_transport.task.FileBaseTask;
import com.uu.foundation.file_transport.utils.FileConstant;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.uu.leasingcar.common.listView.delegate.ItemButtonDelegate;
import com.uu.leasingcar.common.listView.delegate.ItemButtonWhiteDelegate;
import com.uu.leasingcar.common.listView.delegate.ItemHeaderDelegate;
import com.uu.leasingcar.common.listView.delegate.ItemTextDelegate;
import com.uu.leasingcar.common.listView.delegate.ItemTitleDelegate;
import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.login.controller.LoginResetActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.user.interfaces.UserDataInterface;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zzwx.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserSetFragment extends ListViewFragment implements UserDataInterface {

  /**
   * Backs the adapter built in fetchAdapter. It is cleared and refilled in place on every fetch,
   * so the same list instance stays shared with the adapter.
   */
  private List<ListItemBean> mDataList = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (view != null) {
      view.setBackgroundColor(getResources().getColor(R.color.background));
    }
    // 注册 dataManager 代理
    UserDataManager.getInstance().register(this);
    // Registration is paired with the unregister in onDestroy, and it comes before the first fetch
    // is started.
    initData();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    UserDataManager.getInstance().unregister(this);
  }

  /**
   * Looks up the user by the login uid and rebuilds the list when the manager calls onFinish. It
   * is run again from onUserDataChange.
   */
  private void initData() {
    Long uid = LoginDataManager.getInstance().getLoginUid();
    UserDataManager.getInstance().asyncFetchUserInfo(uid, new DMListener<UserDBModel>() {
      @Override
      public void onFinish(UserDBModel data) {
        setupViewData(data);
      }
    });
  }

  /**
   * Rebuilds all rows from scratch. Click handlers match rows by title instead of index because
   * the unbind row is added only when vendor_type is 1. For example, the version row sits at index
   * 2 for vendor type 1 and at index 1 otherwise.
   */
  private void setupViewData(UserDBModel data) {
    // 头像设置
    mDataList.clear();
    ListItemBean head = new ListItemBean("头像设置", "", ListViewConstant.sItemTitleHeader, "");
    ListItemBean close = new ListItemBean("解除绑定", "", ListViewConstant.sItemTextCheck, "");
    // The short version string is shown here; a long press on this row swaps in the full one.
    ListItemBean code = new ListItemBean("版本号", "v" + getVersionName(false), ListViewConstant.sItemText, "");
    ListItemBean btn = new ListItemBean("退出登录", "", ListViewConstant.sItemButtonWhite, "");
    // The avatar row carries a thumbnail URL derived from the stored avatar value, not the raw
    // value.
    head.mValueString = FileConstant.qiNiuThumbAvatarUrl(data.getAvatar());

    mDataList.add(head);

    if (data.getVendor_type() == 1) {
      mDataList.add(close);
    }

    mDataList.add(code);
    mDataList.add(btn);

    // Refreshes the adapter after the shared list has been changed in place.
    mAdapter.notifyDataSetChanged();
  }

  /**
   * 创建一个adpter
   */
  @Override
  public MultiItemTypeAdapter fetchAdapter() {
    // The adapter wraps mDataList directly, so rows added later in setupViewData appear after a
    // notify without building a new adapter.
    MultiItemTypeAdapter<ListItemBean> adapter = new MultiItemTypeAdapter(context, mDataList);
    // 默认列表项第一行 简单文字头部
    ItemHeaderDelegate headerDelegate = new ItemHeaderDelegate();
    ItemTitleDelegate titleDelegate = new ItemTitleDelegate();
    ItemTextDelegate textDelegate = new ItemTextDelegate();
    // Value text on plain text rows, such as the version, uses the dark gray color resource.
    textDelegate.setRightTextColor(R.color.text_dark_gray);
    ItemButtonWhiteDelegate btnDelegate = new ItemButtonWhiteDelegate();
    // 添加4种类型
    adapter.addItemViewDelegate(headerDelegate);
    adapter.addItemViewDelegate(titleDelegate);
    adapter.addItemViewDelegate(textDelegate);
    adapter.addItemViewDelegate(btnDelegate);

    // Item点击监听
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Rows are dispatched by title, and taps on rows with any other title do nothing. The
        // logout button is handled by btnDelegate.mListener instead.
        ListItemBean bean = mDataList.get(position);
        if (bean.mTitleString.equals("头像设置")) {
          selectHeaderAction();
        } else if (bean.mTitleString.equals("解除绑定")) {
          clearCurrentUser();
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        ListItemBean bean = mDataList.get(position);
        if (bean.mTitleString.equals("版本号")) {
          // 显示完整版本号
          ListItemBean code = mDataList.get(position);
          // The version row keeps the full version until the next fetch rebuilds the list.
          String codeString = getVersionName(true);
          if (codeString != null) {
            code.mValueString = codeString;
            recyclerView.getAdapter().notifyDataSetChanged();
          }
        }

        // Returning false leaves the long press unconsumed.
        return false;
      }
    });

    // The logout button reports its clicks through this listener rather than through the adapter's
    // item click listener.
    btnDelegate.mListener = new ItemButtonDelegate.ItemClickListener() {
      @Override
      public void onItemClick(ListItemBean bean, int position) {
        DialogUtil.showAlter(getContext(), "确定退出登录？", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 请求退出网络
            LoginDataManager.getInstance().logoutRequest(null);
            // 进入登录界面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Clearing the task leaves the login screen as the only activity, so Back cannot
            // return here. The logout request is started with no listener and is not awaited.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
          }
        });
      }
    };
    return adapter;
  }

  private String getVersionName(boolean full) {
    String versionName = Utils.getVersion(getContext());
    if (versionName != null) {
      String[] versionForm = versionName.split("\\.");
      if (!full && versionForm.length >= 4) {
        versionName = versionForm[0] + "." + versionForm[1];
      }
    } else {
      versionName = "1.x";
    }

    return versionName;
  }

  @Override protected void setupOverLayout() {

  }

  private void clearCurrentUser() {
    DialogUtil.showAlter(getContext(), "确认解除绑定？", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getContext(), LoginResetActivity.class);
        getContext().startActivity(intent);
      }
    });
  }

  /**
   * 选择头像来源
   */
  private void selectHeaderAction() {
    // Index 0 is the camera and index 1 is the album, and the switch below depends on this order.
    String[] stringItems = { "相机", "从相册中选择" };

    final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
    dialog.title("请选择").titleTextSize_SP(16f).titleTextColor(Color.BLACK).show();

    dialog.setOnOperItemClickL(new OnOperItemClickL() {
      @Override
      public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
          case 0:
            // 照相机 拍照
            {
              // Request code that ties the camera result to the callback registered below.
              final int REQUEST_CAMERA = 9;
              final File tmpFile = FileToolUtils.createTmpFile(getActivity());
              FileToolUtils.toTakePhoto(REQUEST_CAMERA, getActivity(), tmpFile);

              Activity formActivity = getActivity();
              // The result callback is registered only when the host is a ResultCallBackActivity;
              // with any other host the photo is taken but never uploaded.
              if (formActivity instanceof ResultCallBackActivity) {
                ((ResultCallBackActivity) formActivity)
                    .addResultForCode(REQUEST_CAMERA, ResultCallBackActivity.RESULT_OK,
                        new ResultCallBackActivity.ActivityResultListener() {
                          @Override public void activityResult(Intent data) {
                            // The photo is uploaded only if the temporary file exists when the OK
                            // result arrives.
                            if (tmpFile.exists()) {
                              String path = tmpFile.getAbsolutePath();
                              updateAvatarFilePath(path);
                            }
                          }
                        });
              }
            }
            break;
          case 1:
            // 从相册文件中获取
            {
              // Unlike the camera branch, this branch expects the host to be a
              // ResultCallBackActivity without checking first.
              ResultCallBackActivity activity = (ResultCallBackActivity) getActivity();
              // The picker opens only after the storage permission is granted; if it is denied,
              // nothing happens.
              activity.checkHasSelfPermissions(new BasicActivity.OnPermissionResult() {
                @Override public void permissionAllow() {
                  MultiImageSelectorActivity.startMultiImageSelector(getActivity(), 1, 1, false, "确认",
                      new DMListener<List<String>>() {
                        @Override public void onFinish(List<String> data) {
                          // Only the first returned path is uploaded, and a null or empty list is
                          // ignored.
                          if (data != null && data.size() > 0) {
                            String path = data.get(0);
                            updateAvatarFilePath(path);
                          }
                        }
                      });
                }

                @Override public void permissionForbid() {

                }
              }, PermissionEnum.EXTERNAL_STORAGE.permission());
            }
            break;
        }
        // The sheet is dismissed after either choice, while the camera and picker results arrive
        // later through their callbacks.
        dialog.dismiss();
      }
    });
  }

  /**
   * 使用新头像上传
   */
  private void updateAvatarFilePath(String path) {
    // One loading indicator spans both steps. It stays up after a successful upload and is
    // dismissed by updateAvatarUrl, or here on an upload error.
    showLoading();
    FileBaseTask task = FileManager.getInstance().uploadPathTaskForImage(path);
    FileManager.getInstance().startFileTask(task, null, new FileBaseTask.UpLoadListener() {
      @Override public void onSuccess(String key) {
        // The uploaded file's key, not the local path, becomes the new avatar value.
        updateAvatarUrl(key);
      }

      @Override public void onError(String errorString) {
        dismissLoading();
        ToastUtils.showLongToast(errorString);
      }
    });
  }

  /**
   * 请求网络修改
   */
  private void updateAvatarUrl(String avatar) {
    // The list is not rebuilt here on success; setupViewData runs again only through
    // onUserDataChange or another initData call.
    UserDataManager.getInstance().updateUserAvatar(avatar, new DMListener<String>() {
      @Override public void onFinish(String data) {
        dismissLoading();
        ToastUtils.showLongToast("头像修改成功");
      }

      @Override public void onError(String error) {
        super.onError(error);
        dismissLoading();
        ToastUtils.showLongToast(error);
      }
    });
  }

  /**
   * Reloads only when the changed uid equals the current user's uid. The two are compared with
   * equals because both are boxed Longs.
   */
  @Override public void onUserDataChange(Long uid) {
    Long currentId = UserUtils.currentUid();
    if (currentId.equals(uid)) {
      // 当前登录用户更新
      initData();
    }
  }
}
