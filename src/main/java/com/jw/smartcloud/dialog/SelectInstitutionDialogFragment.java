/*
 * A bottom sheet with two lists: a region path on top, seeded with one default row, and below it
 * the institutions to choose from. Taps on the two lists go to InstitutionTrimClickListener and
 * InstitutionAddClickListener, which are built with this fragment. Confirm takes the last row of
 * the region path and passes it to the callback's onSearchSelected before dismissing.
 * institutionType and defaultRegion are read in onCreateView and regionRequired on confirm, so
 * each must be set before that point.
 */
package com.jw.smartcloud.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.dialog.InstitutionTrimClickListener;
import ui.dialog.InstitutionAddClickListener;
import ui.dialog.Institution;
import app.image.ToastUtils;

import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.contacts.CrossOrganizationSearchActivity.OnSearchSelectedListener;

import java.util.List;

public class SelectInstitutionDialogFragment extends DialogFragment implements View.OnClickListener {
    public SelectionCallback callback;
    public SelectRegisterInstitutionAdapter institutionAdapter;
    public SelectRegisterInstitutionAdapter regionAdapter;
    public String institutionType = "2";
    public String defaultRegion = "全部区域";
    public RecyclerView regionList, institutionList;
    public boolean regionRequired = false;
    public TextView confirmButton;
    public int maxCount = 6;

    public interface SelectionCallback extends OnSearchSelectedListener {
    }

    /**
     * Empties the institution list in place and redraws it. It needs onCreateView to have run,
     * since the adapter is created there.
     */
    public static void clearAdapter(SelectInstitutionDialogFragment dialog) {
        dialog.institutionAdapter.getData().clear();
        dialog.institutionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                dismiss();
                break;
            case R.id.set_result_tv:
                if (callback != null) {
                    List<Institution> regionInstitutions = regionAdapter.getData();
                    int regionCount = regionInstitutions.size();
                    // An empty path returns without dismissing. After onCreateView the path holds
                    // at least the default row, so this case arises only if that row was removed.
                    if (regionCount == 0) {
                        return;
                    }
                    // With regionRequired, the default row alone is not enough. A count of 1 shows
                    // the toast and keeps the dialog open, while 2 or more goes on.
                    if (regionRequired && regionCount <= 1) {
                        ToastUtils.show("请先选择区域");
                        return;
                    }
                    // For a path of three rows this takes index 2; with only the default row, the
                    // default row itself is returned.
                    Institution finalRegion = regionInstitutions.get(regionCount - 1);
                    // the picked region (the path's last row) is handed on below
                    if (regionCount != 1 || !TextUtils.isEmpty(null)) {
                        finalRegion.getName();
                    }
                    finalRegion.getCode();
                    for (int index = TextUtils.isEmpty(null) ? 1 : 0; index < regionCount; index++) {
                        regionInstitutions.get(index).getCode();
                    }
                    ((OnSearchSelectedListener) callback).onSearchSelected(finalRegion);
                }
                // Also reached when callback is null, so confirm then just closes the dialog.
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this runs at
        // the start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_select_institution, container, false);


        ImageView backButton = (ImageView) view.findViewById(R.id.back_iv);
        backButton.setOnClickListener(this);
        confirmButton = (TextView) view.findViewById(R.id.set_result_tv);
        confirmButton.setOnClickListener(this);

        regionList = view.findViewById(R.id.region_list);

        regionList.setLayoutManager(new LinearLayoutManager(getContext()));
        regionAdapter = new SelectRegisterInstitutionAdapter();
        regionList.setAdapter(regionAdapter);

        // The seed row stores institutionType in name and defaultRegion in code. The adapter
        // displays code, so by default the first row reads 全部区域.
        Institution defaultInstitution = new Institution();
        defaultInstitution.name = institutionType;
        defaultInstitution.code = defaultRegion;
        regionAdapter.addData(defaultInstitution);
        regionAdapter.setOnItemClickListener(new InstitutionTrimClickListener(this));


        institutionList = view.findViewById(R.id.institution_list);
        institutionList.setLayoutManager(new LinearLayoutManager(getContext()));
        institutionAdapter = new SelectRegisterInstitutionAdapter();
        institutionList.setAdapter(institutionAdapter);

        institutionAdapter.setOnItemClickListener(new InstitutionAddClickListener(this));

        institutionAdapter.getData().clear();
        institutionAdapter.notifyDataSetChanged();


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // On a display 2000 pixels tall this gives 1300 pixels, truncated to an int.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * 0.65)); //高度设置为屏幕的0.65
            dialog.getWindow().setGravity(Gravity.BOTTOM);//dialog底部居中
        }
    }

}
