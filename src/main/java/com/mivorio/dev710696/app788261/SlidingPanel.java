/*
 * LinearLayout panel whose constructor reads a duration attribute and loads the fade animation.
 * Its animation listener hides the panel once any animation it is attached to ends. The nested
 * SavedState carries one int through a Parcel for view state saving and restoring.
 */
package com.mivorio.dev710696.app788261;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	/**
	 * Replaced in the constructor by the android:duration attribute.
	 */
	private int duration = 300;
    private boolean isExpanded = false;
	private Animation slideAnimation = null;

    Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        	// GONE rather than INVISIBLE, so the panel also stops taking layout space when the
        	// animation finishes.
        	setVisibility(View.GONE);
        }
    };

	public SlidingPanel(Context context, AttributeSet attrs) {    
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);    
		// 300 when absent, matching the field default.
		duration = a.getInt(R.styleable.SlidingPanel_android_duration, 300);
		a.recycle();    
		slideAnimation = AnimationUtils.loadAnimation(context,R.anim.fade);
	} 

    /**
     * Extends BaseSavedState so the superclass state is written and read first; savedValue must be
     * read in the same order it is written.
     */
    static class SavedState extends View.BaseSavedState {
        /**
         * Parcelable requires a static field named CREATOR to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int savedValue;

        /**
         * Private, so outside this class instances are built only through CREATOR.
         */
        private SavedState(Parcel in) {
            super(in);
            savedValue = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedValue);
        }
    }
}
