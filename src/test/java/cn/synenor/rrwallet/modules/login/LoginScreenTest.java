/*
 * Checks the login screen built straight from LoginActivity: every control is shown, and the
 * sign-in button is enabled only while both the phone field and the password field hold text.
 */
package cn.synenor.rrwallet.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.databinding.FragmentLoginBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app starts at the login screen; signing in is allowed once both fields are filled. */
public class LoginScreenTest extends AppTest {

    static FragmentLoginBinding open() {
        return binding(fragmentOf(Robolectric.buildActivity(LoginActivity.class).setup().get()));
    }

    @Test
    public void signInButtonFollowsTheFields() {
        FragmentLoginBinding screen = open();
        // isShown also needs every ancestor to be visible, so it catches a control hidden by its
        // container even when its own visibility is VISIBLE.
        for (View control : new View[]{screen.phone, screen.edtPwd, screen.txtRegister, screen.txtReset,
                screen.txtProtocol, screen.ibtnWechatLogin, screen.ibtnQqLogin, screen.imgWatchPwd}) {
            assertEquals(View.VISIBLE, control.getVisibility());
            assertTrue(control.isShown());
        }
        assertFalse(screen.emailSignInButton.isEnabled());

        screen.phone.setText("13900000001");
        // idle runs the queued main-thread work so that the button is read after the change has
        // been handled.
        idle();
        assertFalse(screen.emailSignInButton.isEnabled());

        screen.edtPwd.setText("123456");
        idle();
        assertTrue(screen.emailSignInButton.isEnabled());

        // Emptying one field disables the button again.
        screen.phone.setText("");
        idle();
        assertFalse(screen.emailSignInButton.isEnabled());
    }
}
