/*
 * Runs the "mine" tab, showing the cached user's name, account and role, the app version, and two
 * preferences. The checkbox is stored as a boolean under "farmers_show_sell" and the scale unit as
 * an int under "SP_STEELYARD_UNIT_TYPE". Taps open the debug, Bluetooth and wired setting screens,
 * place an IncidentallyFragment in the child container, or ask to log out. Logout goes through a
 * confirmation dialog to the presenter, which calls back onQuit to clear the token and return to
 * the login screen.
 */
package com.calmeria.ouryue.farmersorder.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.VersionCodeUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.SteelyardDebugActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.dialog.CommonDialog;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.MineContract;
import com.calmeria.ouryue.farmersorder.module.mine.activity.BluetoothSettingActivity;
import com.calmeria.ouryue.farmersorder.module.mine.activity.WiredSettingActivity;
import com.calmeria.ouryue.farmersorder.module.mine.presenter.MinePresenter;
import com.geekdroid.common.uitls.AppUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.posprinter.posprinterface.IMyBinder;

public class MineFragment extends BaseFragment implements MineContract.View {

  @BindView(R.id.tv_name) TextView tvName;

  @BindView(R.id.tv_account) TextView tvAccount;

  @BindView(R.id.cb_num_status) CheckBox checkNum;

  @BindView(R.id.tv_role) TextView tvRole;

  @BindView(R.id.mine_child_fragment) FrameLayout fragmentLayout;
  @BindView(R.id.sp_steelyard_unit)
  Spinner spSteelyardUnit;
  @BindView(R.id.tv_version)
  TextView tvVersion;

  /**
   * Created in initView with this fragment as its view; onQuit is the callback it uses after quit.
   */
  private MineContract.Presenter presenter;

  private IMyBinder iMyBinder;

  private ArrayAdapter steelyardUnitAdapter;

  private List<String> steelyardUnitList;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // attachToRoot is false because the returned view is attached to the container by the fragment
    // machinery.
    final View view = inflater.inflate(R.layout.fragment_mine, container, false);
    // Binding must come before initView and initData, which both read the bound views.
    ButterKnife.bind(this, view);
    initView();
    initData();

    return view;
  }

  private void initData() {
    final LoginBean user = LocalCacheUtils.getInstance().getUser();
    // With no cached user the three text views keep whatever the layout gives them.
    if (user != null) {

      tvName.setText(user.getRealName());
      tvAccount.setText(user.getEmployeeAccount());
      tvRole.setText(user.getEmployeeBusinessTypeText());
    }
  }

  @Override
  public void fetchData() {

  }

  private void initView() {
    forceUpdate = true;
    presenter = new MinePresenter(getActivity(), this);
    initSteelyardUnitSpinner();
    setVersion();
    // Defaults to false when nothing has been saved yet.
    checkNum.setChecked(SharePreferenceUtil.getInstance(requireActivity()).getBooleanValue(
            "farmers_show_sell", false));
    // The listener is attached after setChecked, so restoring the saved state does not write the
    // preference again.
    checkNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharePreferenceUtil.getInstance(requireActivity())
                .setBooleanValue("farmers_show_sell", isChecked);
      }
    });
  }

  private void initSteelyardUnitSpinner() {
    // List order defines the stored code as position + 1: "斤" at position 0 is stored as 1,
    // "公斤(千克)" at position 1 as 2.
    steelyardUnitList = new ArrayList<>();
    steelyardUnitList.add("斤");
    steelyardUnitList.add("公斤(千克)");
    steelyardUnitAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_select, steelyardUnitList);
    steelyardUnitAdapter.setDropDownViewResource(R.layout.item_drop);
    spSteelyardUnit.setAdapter(steelyardUnitAdapter);
    spSteelyardUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SharePreferenceUtil.getInstance(view.getContext()).setIntValue("SP_STEELYARD_UNIT_TYPE", position + 1);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // 1 = jin, 2 = kilogram
    int steelyardUnit = SharePreferenceUtil.getInstance(getActivity()).getIntValue("SP_STEELYARD_UNIT_TYPE", 2);
    if (steelyardUnit == 1) {
      spSteelyardUnit.setSelection(0);
    } else if (steelyardUnit == 2) {
      spSteelyardUnit.setSelection(1);
    }
  }

  /**
   * Every id listed here is handled by one case below; default covers nothing from this list.
   */
  @OnClick({ R.id.rl_debug, R.id.mine_rl_incidentally, R.id.rl_bluetooth_setting, R.id.rl_wired_setting, R.id.btn_logout }) public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.rl_debug:
        startActivity(new Intent(getActivity(), SteelyardDebugActivity.class));
        break;
      case R.id.mine_rl_incidentally:

        // A new IncidentallyFragment is created on each tap and passed with the
        // mine_child_fragment container to switchFragment, whose result is committed here.
        final IncidentallyFragment fragment = new IncidentallyFragment();
        switchFragment(fragmentLayout, fragment).commit();

        break;
      case R.id.btn_logout:
        // presenter.quit() runs only from the dialog's click callback, so closing the dialog any
        // other way leaves the user logged in.
        final CommonDialog commonDialog = new CommonDialog(getActivity(), "您确定要退出登录吗？",
          (dialog, which) -> presenter.quit());
        commonDialog.show();
        break;
      case R.id.rl_bluetooth_setting:
        startActivity(new Intent(getActivity(), BluetoothSettingActivity.class));
        break;
      case R.id.rl_wired_setting:
        startActivity(new Intent(getActivity(), WiredSettingActivity.class));
        break;
      default:
        break;
    }
  }

  @Override public void onQuit() {
    // The cached token is cleared before the login screen opens. Finishing the host activity keeps
    // Back from returning to this logged-in screen.
    LocalCacheUtils.getInstance().setToken(null);
    final Intent intent = new Intent(getActivity(), LoginActivity.class);
    getActivity().startActivity(intent);
    getActivity().finish();
  }

  private void setVersion() {
    // requireNonNull throws if the fragment is no longer attached to an activity.
    final String versionName = AppUtils.getAppInfo(Objects.requireNonNull(getActivity())).getVersionName();
    final int versionCode = VersionCodeUtil.getVersionCode(getActivity());
    // Example: version name N and version code C display as "vN(C)".
    tvVersion.setText("v" + versionName+"("+versionCode+")" );
  }

}
