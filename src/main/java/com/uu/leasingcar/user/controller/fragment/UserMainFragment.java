/*
 * Drives the user tab: a header with avatar, name and company, above a RecyclerView list built
 * from the current user's record. initData fetches the user and rebuilds mViewData in a fixed
 * order (head rows, title rows, bottom row), then refreshes the adapter that initUI created over
 * that same list. Title taps map to activities through mClassList, offset by the number of head
 * rows. Tapping the avatar picks a photo from the camera or the album, uploads it, then saves the
 * returned key as the user's avatar. Between onCreateView and onDestroyView the fragment is
 * registered with UserDataManager and reloads when the current user changes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.base.activity.ResultCallBackActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.ImageUtils;
import com.uu.foundation.common.utils.PermissionEnum;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.circleImageView.CircleImageView;
import com.uu.foundation.common.view.itemDecoration.ItemLineDecoration;
import com.uu.foundation.file_select.controller.MultiImageSelectorActivity;
import com.uu.foundation.file_select.utils.FileToolUtils;
import com.uu.foundation.file_transport.FileManager;
import com.uu.foundation.file_transport.task.FileBaseTask;
import com.uu.foundation.file_transport.utils.FileConstant;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.uu.leasingcar.common.listView.delegate.ItemTitleDelegate;
import com.uu.leasingcar.driver.controller.DriverActivity;
import com.uu.leasingcar.fleet.controller.FleetActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.main.constant.TabHostOptions;
import com.uu.leasingcar.main.controller.fragment.TabBaseFragment;
import com.uu.leasingcar.manager.controller.ManagerActivity;
import com.uu.leasingcar.manager.utils.ManagerUtils;
import com.uu.leasingcar.peak.controller.PeakListActivity;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.user.controller.UserSetActivity;
import com.uu.leasingcar.user.controller.UserVendorDetailActivity;
import com.uu.leasingcar.user.controller.delegate.ItemMainBottomDelegate;
import com.uu.leasingcar.user.controller.delegate.ItemProductDelegate;
import com.uu.leasingcar.user.controller.delegate.ItemWalletDelegate;
import com.uu.leasingcar.user.interfaces.UserDataInterface;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserConstant;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.vehicle.controller.VehicleActivity;
import com.uu.leasingcar.wallet.model.interfaces.WalletInterface;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserMainFragment extends TabBaseFragment implements UserDataInterface,WalletInterface {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; after unbinding, the bound view
     * fields are null, which the async callbacks check before touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.top_image)
    CircleImageView topImage;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userCompany)
    TextView tvUserCompany;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * Shared list: the adapter is built over this same instance, so callbacks change it in place
     * and call notifyDataSetChanged instead of creating a new adapter.
     */
    private List<ListItemBean> mViewData = new ArrayList<>();
    /**
     * Parallel to mClassList: the title at index i opens the activity at index i. The last entry
     * is the one dropped for vendor type 2, so removing it leaves every earlier index aligned.
     */
    private String[] mTitleList = new String[]{"车辆管理","司机管理","车队管理","公司信息","旺季设置","管理员管理"};
    /**
     * Set in initTitles to the company or personal info row; setupCompanyInfoBean later writes
     * that row's value text.
     */
    private ListItemBean mCompanyInfoBean; //更新公司信息数据
    private Class[] mClassList = new Class[]{
            VehicleActivity.class,
            DriverActivity.class,
            FleetActivity.class,
            UserVendorDetailActivity.class,
            PeakListActivity.class,
            ManagerActivity.class,
        };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_mine, null);

        view.setFitsSystemWindows(true);

        unbinder = ButterKnife.bind(this,view);

        initData();
        initUI();

        // Registration comes after binding and setup so onUserDataChange does not run before the
        // views exist; onDestroyView undoes it before unbinding.
        UserDataManager.getInstance().register(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A "设置" (settings) item is added to the bar on every hidden-state change. It is shown
        // when the fragment becomes visible and hidden otherwise, and the bar shadow is toggled
        // the opposite way.
        TextView textView = getBarActivity().addRightItemText("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //用户设置
                Intent intent = new Intent(getActivity(), UserSetActivity.class);
                getActivity().startActivity(intent);
            }
        });

        if (hidden) {
            getBarActivity().setBarShadowVisible(true);
            textView.setVisibility(View.GONE);

        }else{
            getBarActivity().setBarShadowVisible(false);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters first so no further change notifications trigger initData once the views go
        // away; fetches already in flight are caught by the null check in initData's callback.
        UserDataManager.getInstance().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected TabHostOptions myOption() {
        return TabHostOptions.TAB_USER;
    }


    private void initData() {
        Long uid = LoginDataManager.getInstance().getLoginUid();
        // Each completed fetch rebuilds the whole list from scratch (clear, head, titles, bottom),
        // so repeated calls from onUserDataChange do not duplicate rows.
        UserDataManager.getInstance().asyncFetchUserInfo(uid, new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                // tvUserName serves as a "still bound" flag: after unbind it is null and the
                // result is dropped.
                if (tvUserName == null) {
                    return;
                }

                mViewData.clear();
                initHeadData();
                initTitles(data);
                initBottomData();
                setupUserInfo(data);

                // The fetch can finish before initUI has set the adapter.
                if (recyclerView!=null && recyclerView.getAdapter()!=null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

    }

    private void initHeadData() {

        ListItemBean wallet = new ListItemBean("", "", UserConstant.sItemWallet, "");
        ListItemBean product = new ListItemBean("", "", UserConstant.sItemProduct, "");

        // The wallet row is added only with the wallet permission; headLayoutCount applies the
        // same test, and the two must agree or title taps open the wrong activity.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sGetWalletInfo)) {
            mViewData.add(wallet);
        }

      mViewData.add(product);
    }

    private void initTitles(UserDBModel data) {
        //标题
        for (int i = 0; i < mTitleList.length; i++) {

            String title = mTitleList[i];
            // For vendor type 2, the admin entry is skipped and the company entry is relabelled as
            // personal info, giving five rows: 车辆管理, 司机管理, 车队管理, 个人信息, 旺季设置. These still match the
            // first five classes.
            if (data.getVendor_type() == 2) {
                if (title.equals("管理员管理")) {
                    continue;
                }else if (title.equals("公司信息")){
                    title = "个人信息";
                }
            }


            ListItemBean bean = new ListItemBean(title,"", ListViewConstant.sItemTextCheck,null);

            // Either label marks the info row, so mCompanyInfoBean is set for both vendor types.
            if (title.equals("公司信息") || title.equals("个人信息")) {
                mCompanyInfoBean = bean;
            }

            mViewData.add(bean);
        }
    }

    private void initBottomData(){
        ListItemBean bottomView = new ListItemBean("", "", UserConstant.sItemMainBottom, "");
        mViewData.add(bottomView);
    }

    private void initUI() {
        initRecycleView();
        initHeaderView();
    }

    private void initHeaderView() {
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectHeaderAction();
            }
        });
    }

    private int headLayoutCount() {
        // Two head rows, wallet plus product, minus one when the wallet permission is missing.
        int count = 2;
        if (!PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sGetWalletInfo)) {
            count = count - 1;
        }
        return count;
    }

    private void initRecycleView() {
        MultiItemTypeAdapter<ListItemBean> adapter = new MultiItemTypeAdapter<>(getContext(),mViewData);
        adapter.addItemViewDelegate(new ItemProductDelegate());
        adapter.addItemViewDelegate(new ItemWalletDelegate());
        adapter.addItemViewDelegate(new ItemTitleDelegate());
        adapter.addItemViewDelegate(new ItemMainBottomDelegate());

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemLineDecoration(getContext(), 1));

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps on head rows are ignored by this listener.
                if (position < headLayoutCount()) {
                    return ;
                }

                // Example: with the wallet permission the head count is 2, so position 2 gives
                // index 0 and opens VehicleActivity; without it the count is 1, and position 1
                // does the same.
                int index = position - headLayoutCount();
                Intent intent = new Intent(getContext(), mClassList[index]);
                getContext().startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setupCompanyInfoBean() {
        // Runs a second fetch, keyed by UserUtils.currentUid rather than the login uid that
        // initData uses.
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {

                // Status 3 shows "审核不通过" (review not passed) as the info row's value; any other
                // status, or a null record, clears it.
                if (data!=null && data.getStatus() == 3) {
                    mCompanyInfoBean.mValueString = "审核不通过";
                }else {
                    mCompanyInfoBean.mValueString = "";
                }

                if (recyclerView!=null && recyclerView.getAdapter()!=null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    //设置用户信息
    private void setupUserInfo(UserDBModel data) {
        //设置图像
        if (data.getAvatar()!=null && data.getAvatar().length()>0) {
            // The avatar is drawn only when a non-empty key is stored, otherwise the image view
            // keeps what it already shows; FileConstant turns the key into a thumbnail URL.
            String url = FileConstant.qiNiuThumbAvatarUrl(data.getAvatar());

            ImageUtils.displayForCallback(getContext(),topImage,url,null);
        }


        tvUserCompany.setText(data.getCompany());
        // The header line joins the name and the role label from ManagerUtils.roleString with two
        // spaces.
        String subTitle = data.getName() + "  " + ManagerUtils.roleString(data.getRole_id().intValue());
        tvUserName.setText(subTitle);

        // Chained here so the info row's status text is refreshed every time the user info is
        // applied.
        setupCompanyInfoBean();
    }

    //选择图像
    private void selectHeaderAction() {
        // Positions 0 and 1 in the switch below match these labels: camera first, then album.
        String[] stringItems = {"相机", "从相册中选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.title("请选择").titleTextSize_SP(16).titleTextColor(Color.BLACK).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //相机
                        int REQUEST_CAMERA = 9;
                        final File tmpFile = FileToolUtils.createTmpFile(getActivity());
                        FileToolUtils.toTakePhoto(REQUEST_CAMERA, getActivity(), tmpFile);
                        Activity formActivity = UserMainFragment.this.getActivity();

                        // The result listener is registered only when the host activity is a
                        // ResultCallBackActivity; otherwise the photo is taken but not uploaded.
                        if (formActivity instanceof ResultCallBackActivity) {
                            ResultCallBackActivity activity = (ResultCallBackActivity) formActivity;

                            activity.addResultForCode(REQUEST_CAMERA, Activity.RESULT_OK, new ResultCallBackActivity.ActivityResultListener() {
                                @Override
                                public void activityResult(Intent data) {
                                    if (tmpFile.exists()) {
                                        String path = tmpFile.getAbsolutePath();
                                        updateAvatarFilePath(path);
                                    }
                                }
                            });
                        }


                        break;
                    case 1:
                        //相册
                        ((ResultCallBackActivity)UserMainFragment.this.getActivity()).checkHasSelfPermissions(new BasicActivity.OnPermissionResult() {
                            @Override
                            public void permissionAllow() {
                                MultiImageSelectorActivity.startMultiImageSelector(getActivity(), 1, 1, false, "确认", new DMListener<List<String>>() {
                                    @Override
                                    public void onFinish(List<String> data) {
                                        if (data != null && data.size() > 0) {
                                            String path = data.get(0);
                                            updateAvatarFilePath(path);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void permissionForbid() {

                            }
                        }, PermissionEnum.EXTERNAL_STORAGE.permission());

                        break;
                }
                // Dismissed after either choice; the camera and album flows go on through their
                // own callbacks.
                dialog.dismiss();
            }
        });
    }

    private void updateAvatarFilePath(String path) {

        // The loading indicator stays up across both steps, upload and then profile update. It is
        // dismissed by an upload error here, or by either outcome in updateAvatarUrl.
        showLoading();

        FileBaseTask task = FileManager.getInstance().uploadPathTaskForImage(path);
        FileManager.getInstance().startFileTask(task, null, new FileBaseTask.UpLoadListener() {
            @Override
            public void onSuccess(String key) {
                // The key returned by the upload, not the local path, is what gets stored as the
                // avatar.
                updateAvatarUrl(key);
            }

            @Override
            public void onError(String errorString) {
                ToastUtils.showLongToast(errorString);

                dismissLoading();
            }
        });
    }

    private void updateAvatarUrl(String avatar) {
        // Saves the uploaded key on the user record; this method itself does not redraw the
        // header.
        UserDataManager.getInstance().updateUserAvatar(avatar, new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                dismissLoading();

                ToastUtils.showLongToast("头像修改成功");
            }

            @Override
            public void onError(String error) {
                // The base DMListener handling runs first, then the loading is dismissed and the
                // error message is shown.
                super.onError(error);

                dismissLoading();

                ToastUtils.showLongToast(error);
            }
        });

    }

    @Override
    public void onUserDataChange(Long uid) {

        // Only changes to the logged-in user reload the page, and updates for other uids are
        // ignored; equals is used because both ids are boxed Longs.
        Long currentId = UserUtils.currentUid();
        if (currentId.equals(uid)) {
            initData();
        }
    }

    @Override
    public void onWalletDataChange() {
        // A wallet change needs only a redraw, because the wallet row fetches its balances again
        // on every bind; the list is not rebuilt.
        if (recyclerView!=null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
