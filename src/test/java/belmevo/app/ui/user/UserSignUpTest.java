package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.h.resource.UserErrorCodeRes;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import belmevo.app.ui.user.page.usersignup.viewmodel.UserSignUpViewModel;
import belmevo.app.ui.user.page.usersignuppassword.UserSignUpPasswordActivity;
import belmevo.app.uikit.widget.YQEditText;

/** Signing up: a bad address is refused, the e-mailed code confirms a good one, then the password is set. */
@RunWith(RobolectricTestRunner.class)
public class UserSignUpTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void refusesABadAddressThenSignsUpWithTheMailedCodeAndAPassword() {
        UserPagesApp app = new UserPagesApp();
        UserSignUpActivity page = app.open(UserSignUpActivity.class);
        View root = page.getWindow().getDecorView();
        UserSignUpViewModel vm = page.getViewModel();
        YQEditText mail = sendCodeField(root);

        vm.getPhoneNumber().set("not-an-address");
        mail.getYQCountDownTimeTextView().performClick();
        idle();
        assertEquals(UserErrorCodeRes.desc.getTextFor("-10010101"), ShadowToast.getTextOfLatestToast());

        String address = "new.member@user-test.example";
        vm.getPhoneNumber().set(address);
        mail.getYQCountDownTimeTextView().performClick();
        UserPagesApp.settle(vm);
        vm.getVerificationCode().set(app.users.code(address));
        click(root, "Next");
        UserPagesApp.settle(vm);
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(UserSignUpPasswordActivity.class.getName(), next.getComponent().getClassName());

        UserSignUpPasswordActivity passwordPage = app.open(UserSignUpPasswordActivity.class, next);
        View form = passwordPage.getWindow().getDecorView();
        passwordPage.getViewModel().getPassword().set("secret12");
        passwordPage.getViewModel().getConfirmPassword().set("secret12");
        click(form, "Next");
        UserPagesApp.await(() -> app.session.getCurrentUser() != null);
        assertEquals(address, app.session.getCurrentUser().getEmail());
        assertEquals("secret12", app.users.account(address).password);
    }

    /** The input whose count-down sends the code. */
    static YQEditText sendCodeField(View root) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, YQEditText.class, all);
        for (View v : all) {
            if (((YQEditText) v).getYQCountDownTimeTextView().hasOnClickListeners()) return (YQEditText) v;
        }
        throw new AssertionError("no send-code field");
    }


    /** The first view of this type under root. */
    static View first(View root, Class<?> type) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, type, all);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View v, Class<?> type, java.util.List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
