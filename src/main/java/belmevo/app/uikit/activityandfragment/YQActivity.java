/*
 * Base activity that sets AppCompat's default night mode from the UI manager's setting before
 * creation, then may lock the screen to portrait.
 */
package belmevo.app.uikit.activityandfragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import belmevo.app.fundamental.Tools.ActivityHost;
import belmevo.app.uikit.di.UiEnvironment;
import belmevo.app.uikit.utils.OrientationUtils;

/**
 * 自定义的 Activity 基类：
 * 在创建前按应用内的设置应用夜间模式
 */
public class YQActivity extends AppCompatActivity implements ActivityHost {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The default night mode is global to AppCompatDelegate, so it also applies to other
		// AppCompat activities. Setting it before super.onCreate lets this activity start in that
		// mode.
		AppCompatDelegate.setDefaultNightMode(UiEnvironment.instance.getUiManager().getNightMode());
		super.onCreate(savedInstanceState);
		OrientationUtils.lockPortraitIfNeeded(this);
	}

}
