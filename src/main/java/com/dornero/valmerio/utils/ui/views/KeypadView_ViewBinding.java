/*
 * Connects KeypadView to its inflated layout: each key view is looked up by id, stored in the
 * matching field and given its own debounced listener. Digit keys 0 to 9 are cast to TextView
 * because onNumberClicked later reads their text as the digit, while the divider and the delete
 * key stay plain Views. ButterKnife.bind in KeypadView's constructor creates this object, so the
 * fields and listeners are in place once construction ends.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

/**
 * {@link Unbinder} for {@link KeypadView}
 */
public class KeypadView_ViewBinding implements Unbinder {
    public KeypadView_ViewBinding(KeypadView target, View view) {
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that error.
        target.mTopDivider = Utils.findRequiredView(view, R.id.top_divider_1, "field 'mTopDivider'");

        // Each key is fetched once into a local so one instance feeds both the field and
        // setOnClickListener.
        View btn1View = Utils.findRequiredView(view, R.id.btn_1,
                "field 'mBtn1' and method 'onNumberClicked'");
        // castView throws if the view is not a TextView, the same type that onNumberClicked casts
        // it to.
        target.mBtn1 = Utils.castView(btn1View, R.id.btn_1, "field 'mBtn1'",
                TextView.class);
        // Every digit listener calls the same onNumberClicked, and only the view passed in tells
        // the keys apart.
        btn1View.setOnClickListener(new Btn1ClickListener(target));

        View btn2View = Utils.findRequiredView(view, R.id.btn_2,
                "field 'mBtn2' and method 'onNumberClicked'");
        target.mBtn2 = Utils.castView(btn2View, R.id.btn_2, "field 'mBtn2'",
                TextView.class);
        btn2View.setOnClickListener(new Btn2ClickListener(target));

        View btn3View = Utils.findRequiredView(view, R.id.btn_3,
                "field 'mBtn3' and method 'onNumberClicked'");
        target.mBtn3 = Utils.castView(btn3View, R.id.btn_3, "field 'mBtn3'",
                TextView.class);
        btn3View.setOnClickListener(new Btn3ClickListener(target));

        View btn4View = Utils.findRequiredView(view, R.id.btn_4,
                "field 'mBtn4' and method 'onNumberClicked'");
        target.mBtn4 = Utils.castView(btn4View, R.id.btn_4, "field 'mBtn4'",
                TextView.class);
        btn4View.setOnClickListener(new Btn4ClickListener(target));

        View btn5View = Utils.findRequiredView(view, R.id.btn_5,
                "field 'mBtn5' and method 'onNumberClicked'");
        target.mBtn5 = Utils.castView(btn5View, R.id.btn_5, "field 'mBtn5'",
                TextView.class);
        btn5View.setOnClickListener(new Btn5ClickListener(target));

        View btn6View = Utils.findRequiredView(view, R.id.btn_6,
                "field 'mBtn6' and method 'onNumberClicked'");
        target.mBtn6 = Utils.castView(btn6View, R.id.btn_6, "field 'mBtn6'",
                TextView.class);
        btn6View.setOnClickListener(new Btn6ClickListener(target));

        View btn7View = Utils.findRequiredView(view, R.id.btn_7,
                "field 'mBtn7' and method 'onNumberClicked'");
        target.mBtn7 = Utils.castView(btn7View, R.id.btn_7, "field 'mBtn7'",
                TextView.class);
        btn7View.setOnClickListener(new Btn7ClickListener(target));

        View btn8View = Utils.findRequiredView(view, R.id.btn_8,
                "field 'mBtn8' and method 'onNumberClicked'");
        target.mBtn8 = Utils.castView(btn8View, R.id.btn_8, "field 'mBtn8'",
                TextView.class);
        btn8View.setOnClickListener(new Btn8ClickListener(target));

        View btn9View = Utils.findRequiredView(view, R.id.btn_9,
                "field 'mBtn9' and method 'onNumberClicked'");
        target.mBtn9 = Utils.castView(btn9View, R.id.btn_9, "field 'mBtn9'",
                TextView.class);
        btn9View.setOnClickListener(new Btn9ClickListener(target));

        // The comma key is bound whether or not it is visible; showComma only changes its
        // visibility.
        View commaBtnView = Utils.findRequiredView(view, R.id.btn_comma,
                "field 'mBtnComma' and method 'onCommaClicked'");
        target.mBtnComma = Utils.castView(commaBtnView, R.id.btn_comma, "field 'mBtnComma'",
                TextView.class);
        commaBtnView.setOnClickListener(new CommaClickListener(target));

        View btn0View = Utils.findRequiredView(view, R.id.btn_0,
                "field 'mBtn0' and method 'onNumberClicked'");
        target.mBtn0 = Utils.castView(btn0View, R.id.btn_0, "field 'mBtn0'",
                TextView.class);
        btn0View.setOnClickListener(new Btn0ClickListener(target));

        // The delete key stays a plain View, since onDeleteClicked never reads its text.
        target.mBtnDelete = Utils.findRequiredView(view, R.id.btn_delete,
                "field 'mBtnDelete' and method 'onDeleteClicked'");
        // DeleteClickListener ignores the clicked view and calls onDeleteClicked with no
        // arguments.
        target.mBtnDelete.setOnClickListener(new DeleteClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
