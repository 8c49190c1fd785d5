// Stand-in for Material's BottomSheetDialog, which no registry here serves: a dialog at the bottom
// of the screen that puts its content inside a container whose id is design_bottom_sheet.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.R;

public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.addView(view);
        super.setContentView(sheet);
    }
}
