/*
 * Reads the saved switch state and price into the form each time the view is created and writes
 * them back only on save, so edits left unsaved are lost when the view is recreated. The price is
 * kept as raw text and is never parsed as a number here.
 */
package com.calmeria.ouryue.farmersorder.module.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.ButterKnife;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.geekdroid.common.uitls.SharePreferenceUtil;
import com.geekdroid.common.uitls.ToastUtils;

/**
 * "顺带" setting, a child page of Mine: an on/off switch and a price, shown from and saved to the
 * shared preferences. The range row flips the switch; back hides the page.
 */
public class IncidentallyFragment extends BaseFragment {
    /**
     * Preference keys; renaming either one loses values saved under the old name.
     */
    private static final String SP_INCIDENTALLY_OPEN = "SP_INCIDENTALLY_OPEN";
    private static final String SP_INCIDENTALLY_PRICE = "SP_INCIDENTALLY_PRICE";

    EditText et_price;
    AppCompatToggleButton incidentally_check;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incidentally, container, false);
        ButterKnife.bind(this, view);
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance(requireActivity());
        // Off when nothing has been saved yet.
        incidentally_check.setChecked(preferences.getBooleanValue(SP_INCIDENTALLY_OPEN, false));
        et_price.setText(preferences.getStringValue(SP_INCIDENTALLY_PRICE));
        return view;
    }

    @Override
    public void fetchData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Hides rather than removes, so the fragment and its typed input stay in the
                // fragment manager.
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.incidentally_ll_range:
                // Only flips the switch on screen; nothing is stored until save.
                incidentally_check.toggle();
                break;
            case R.id.btn_save:
                SharePreferenceUtil preferences = SharePreferenceUtil.getInstance(requireActivity());
                preferences.setBooleanValue(SP_INCIDENTALLY_OPEN, incidentally_check.isChecked());
                // Stores the text as typed, empty text included.
                preferences.setStringValue(SP_INCIDENTALLY_PRICE, et_price.getText().toString());
                ToastUtils.show("保存成功");
                break;
            default:
                break;
        }
    }
}
