/*
 * Checks three picker pages, each of which closes itself after one tap on a list entry. The
 * country and the app language are checked on the stub server's account record. The translation
 * language is checked in the app's own account store.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.page.userapplanguage.UserAppLanguageActivity;
import belmevo.app.ui.user.page.usercountry.UserCountryActivity;
import belmevo.app.ui.user.page.usertranslatelanguage.UserTranslateLanguageActivity;

/** The account's country, the app's language and the language tracking events are translated into. */
@RunWith(RobolectricTestRunner.class)
public class UserLanguageTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void countryAndLanguagesArePickedFromTheirLists() {
        String address = "traveller@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");

        UserCountryActivity country = app.open(UserCountryActivity.class);
        click(country.getWindow().getDecorView(), "Germany");
        UserPagesApp.await(country::isFinishing);
        // The stub records the picked country as a number, and this test expects 3 after tapping
        // Germany.
        assertEquals(3, app.users.account(address).country);

        // Setting the account to another language first makes picking English a real change, so
        // the assertion below cannot pass by default.
        app.users.account(address).language = "de";
        UserAppLanguageActivity language = app.open(UserAppLanguageActivity.class);
        click(language.getWindow().getDecorView(), "English");
        UserPagesApp.await(language::isFinishing);
        assertEquals("en", app.users.account(address).language);

        UserTranslateLanguageActivity translate = app.open(UserTranslateLanguageActivity.class);
        View list = translate.getWindow().getDecorView();
        click(list, "Japanese");
        UserPagesApp.await(translate::isFinishing);
        // Unlike the two choices above, this one is read from the app's local store, where it is
        // kept as the string "03".
        assertEquals("03", app.container.getAccountStore().getTranslatedLanguage());
    }
}
