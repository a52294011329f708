/*
 * Shows a swipeable, dot-indicated tutorial of five fragment pages and routes the user onward from
 * the start button. initView builds the page list and installs a page listener that keeps
 * currentPosition in step with the pager. onNextClick advances from currentPosition, and the
 * scroll callback uses it to hide the next button as the last page comes in. In offline mode both
 * buttons are hidden, and the privacy dialog appears if consent is required and not yet recorded.
 */
package com.zenmebex.swiftfinder.component.tutorials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.event.ExitAppEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.vip.LoadingImportantDataActivity;
import com.zenmebex.swiftfinder.dialog.PrivacyDialog;
import com.zenmebex.swiftfinder.util.FinderUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;

public class TutorialActivity extends MyBaseActivity {

	private static final String TAG = "TutorialActivity";

	public static void open(Context context) {
		Intent intent = new Intent(context, TutorialActivity.class);
		context.startActivity(intent);
	}

	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.tv_next)
	TextView tvNext;
	@BindView(R.id.tv_get_start)
	TextView tv_get_start;
	@BindView(R.id.indicator)
	CircleIndicator indicator;

	/**
	 * Index of the page the pager last selected; 0 matches the pager's first page before any
	 * selection happens.
	 */
	private int currentPosition = 0;

	private void showDialog() {
		PrivacyDialog.newInstance().show(getSupportFragmentManager(), "");
	}

	@Subscribe
	public void exitApp(ExitAppEvent event) {
		finish();
	}

	@Override
	protected void initView() {
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(new FirstFragment());
		fragments.add(new SecondFragment());
		fragments.add(new ThirdFragment());
		fragments.add(new FourthFragment());
		// Offline mode swaps in SixFragment as the last page and hides both buttons; the scroll
		// listener returns early in this mode, so they stay hidden.
		if (FinderUtils.isOfflineMode()){
			fragments.add(new SixFragment());
			tvNext.setVisibility(View.GONE);
			tv_get_start.setVisibility(View.GONE);
		}else{
			fragments.add(new FifthFragment());
		}

		MyAdapter adapter = new MyAdapter(getSupportFragmentManager(),fragments);

		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (FinderUtils.isOfflineMode()){
					return;
				}
				// With five pages, position 3 is the second-last page. After a swipe from it
				// toward page 4 is released, onPageSelected sets currentPosition to 4 while
				// scrolling still reports position 3, so once the offset passes 0.5 the next
				// button hides. Swiping back shows it again when currentPosition returns to 3.
				if (position == fragments.size() - 2) {
					if (position == currentPosition) {
						tvNext.setVisibility(View.VISIBLE);
					} else if (positionOffset > 0.5) {
						tvNext.setVisibility(View.GONE);
					}
				} else if (position == fragments.size() - 1) {
					// Fully on the last page, the button keeps whatever visibility it had.
					return;
				} else {
					// Every earlier page shows the next button.
					tvNext.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});


		// Reads false when the flag was never stored.
		boolean agreedPrivacy = PreferenceHelper.getInstance(this).getBoolean("agree_privacy", false);
		if (FinderUtils.needsPrivacyConsent() && FinderUtils.isOfflineMode() && !agreedPrivacy) {
			showDialog();
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initTitle() {

	}

	private class MyAdapter extends FragmentPagerAdapter{
		private List<Fragment> fragments;

		public MyAdapter(FragmentManager fm,List<Fragment> list) {
			super(fm);
			this.fragments = list;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int i) {
			return fragments.get(i);
		}

	}

	@Override
	protected int getContentView() {
		return R.layout.activity_tutorials;
	}

	@OnClick(R.id.tv_get_start)
	public void onGetStartClick() {
		PreferenceHelper.getInstance(TutorialActivity.this).putBoolean("new_feature_view", false);
		// Anonymous users go to WxLoginActivity; in offline mode only VIP users reach
		// MainActivity, and the others go to LoadingImportantDataActivity.
		if (FinderUtils.isAnonymousUser()) {
			WxLoginActivity.open(this);
		} else if (FinderUtils.isOfflineMode()){
			if (PeopleHelper.getInstance().isVip()){
				MainActivity.open(this);
			}else{
				LoadingImportantDataActivity.open(this);
			}
		}else {
			MainActivity.open(this);
		}
		// Finishing takes the tutorial off the back stack, so back does not return to it.
		finish();
	}

	@OnClick(R.id.tv_next)
	public void onNextClick() {
		// From the last page the index is one past the end; ViewPager clamps it, so the page does
		// not change.
		viewPager.setCurrentItem((currentPosition + 1), true);
	}

}
