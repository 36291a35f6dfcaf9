/*
 * Switches the app language twice from the settings page, first to Simplified Chinese and then
 * back to English. After each switch it checks the labels on settings and on the main screen. The
 * main activity and the settings page are held as ActivityControllers and moved through their
 * lifecycles by hand. The main screen stays stopped while settings is in front and is restarted
 * afterwards, and that restart is when it must show the new language. The pick helper does the
 * round trip to the language page. closePages calls UserPagesApp.closeAll after each test.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.R;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.page.userapplanguage.UserAppLanguageActivity;
import belmevo.app.ui.user.setting.SettingActivity;

/** The app's language switched from settings: each test class runs in a JVM of its own, so the switch starts on a fresh app. */
@RunWith(RobolectricTestRunner.class)
public class UserAppLanguageSwitchTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void choosingSimplifiedChineseBringsTheAppBackInChineseAndEnglishBringsEnglishBack() {
        UserPagesApp app = new UserPagesApp();
        ActivityController<YQMainActivity> main = UserPagesApp.keep(Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/")))).setup();
        ActivityController<SettingActivity> settings = UserPagesApp.keep(Robolectric.buildActivity(SettingActivity.class)).setup();
        // The main screen is paused and stopped while settings is on top.
        main.pause().stop();

        // The row is named in English because the app still runs in English here; the second pick
        // uses the Chinese row label.
        pick(app, settings, "App language", "简体中文");
        // The shown texts double as the failure message.
        assertTrue(shown(settings).toString(), shown(settings).containsAll(List.of("设置", "界面语言", "简体中文", "外观")));
        settings.pause().stop().destroy();
        // The stopped main screen is restarted, and only after that must its tabs carry the
        // Chinese labels.
        main.restart().start().resume();
        UserPagesApp.idle();
        View tabs = main.get().findViewById(R.id.bottom_view);
        assertTrue(texts(tabs).toString(), texts(tabs).containsAll(List.of("跟踪", "账号")));
        // Tapping the account tab by its Chinese label must show the signed-out account texts in
        // Chinese.
        click(tabs, "账号");
        assertTrue(shown(main).toString(), shown(main).containsAll(List.of("登录", "登录以同步您的单号。", "会员")));

        main.pause().stop();
        // The settings page destroyed earlier is built anew, so its row label is already the
        // Chinese one.
        settings = UserPagesApp.keep(Robolectric.buildActivity(SettingActivity.class)).setup();
        pick(app, settings, "界面语言", "English");
        assertTrue(shown(settings).toString(), shown(settings).containsAll(List.of("Settings", "App language", "English")));
        settings.pause().stop().destroy();
        main.restart().start().resume();
        UserPagesApp.idle();
        // After the switch back, both the tab labels and the account texts must be English again.
        assertTrue(shown(main).toString(), shown(main).containsAll(List.of("Tracking", "Account", "Sign in", "Sign in to sync your tracking numbers.")));
    }

    /** From the settings page: opens the app-language page as its row does, picks a language there and comes back. */
    private static void pick(UserPagesApp app, ActivityController<SettingActivity> settings, String row, String language) {
        click(settings.get().getWindow().getDecorView(), row);
        // nextStarted takes the intent the row's click started, and open runs the language page
        // from it.
        UserAppLanguageActivity page = app.open(UserAppLanguageActivity.class, app.nextStarted(UserAppLanguageActivity.class));
        // Settings is stopped only after the language page is open.
        settings.pause().stop();
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(List.of("English", "简体中文")));
        click(page.getWindow().getDecorView(), language);
        // Tapping a language finishes the page; await polls until it is finishing.
        UserPagesApp.await(page::isFinishing);
        // Settings is brought back to the front, and idle runs what its return queued.
        settings.restart().start().resume();
        UserPagesApp.idle();
    }

    /**
     * Collects the texts shown in the page's decor view.
     */
    private static List<String> shown(ActivityController<? extends Activity> page) {
        return texts(page.get().getWindow().getDecorView());
    }
}
