/*
 * Assigns TutorialActivity's pager, two buttons and indicator from its layout, wires the buttons
 * to onNextClick and onGetStartClick, and reverses all of it in unbind. Each lookup throws with
 * the quoted field or method text if the id is missing, and the typed lookups also throw on a
 * wrong view class.
 */
package com.zenmebex.swiftfinder.component.tutorials;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
	private TutorialActivity target;

	private View tvNextView;
	private View tvGetStartView;

	@UiThread
	public TutorialActivity_ViewBinding(TutorialActivity target) {
		// Searches the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
		this.target = target;

		View view;
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		// One lookup serves both the field and the click handler; the view is kept so unbind can
		// remove its listener after the field is cleared.
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
		target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
		this.tvNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNextClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_get_start, "field 'tv_get_start' and method 'onGetStartClick'");
		target.tv_get_start = Utils.castView(view, R.id.tv_get_start, "field 'tv_get_start'", TextView.class);
		this.tvGetStartView = view;
		// The debounced listener drops further clicks until the main thread posts its reset, so a
		// quick double tap runs onGetStartClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGetStartClick();
			}
		});
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// Nulling target first makes a second unbind throw.
		TutorialActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tvNext = null;
		target.tv_get_start = null;
		target.indicator = null;

		this.tvNextView.setOnClickListener(null);
		this.tvNextView = null;
		this.tvGetStartView.setOnClickListener(null);
		this.tvGetStartView = null;

	}
}
