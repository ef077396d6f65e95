package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import backend.User;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;

/** What the tests of the older Activity screens share: a signed-in user, opening screens, reading lists, the PIN keyboard. */
public abstract class OldScreens extends AppTest {

    /** The older screens' user singleton lives for the process; a test starts as a new process would. */
    @Before
    public void freshUser() {
        cn.synenor.rrwallet.entity.User.getInstance().setUpdate();
    }

    /** Signs in a new user with that pay password (null: none) and balance. */
    public static String user(String payPassword, String balance) {
        String phone = newPhone();
        User user = backend.addUser(phone, "123456");
        user.payPassword = payPassword;
        user.balance = new BigDecimal(balance);
        signIn(phone, "123456");
        return phone;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the given one started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    public static String balance(String phone) {
        return backend.balance(phone).setScale(2).toPlainString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every shown row of the screen's list, each row's texts joined by spaces. */
    public static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        if (((View) list.getParent()).getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                rows.add(texts(list.getAdapter().getView(i, null, list)).trim());
            }
        }
        return rows;
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the PIN boxes and then the keys on the sheet's keyboard ('<' is the delete key). */
    public static void enterPin(Activity activity, String pin) {
        activity.findViewById(R.id.keyEditView).performClick();
        ViewGroup keyboard = activity.findViewById(R.id.virtualKeyboardView);
        AdapterView<?> keys = (AdapterView<?>) keyboard.getChildAt(1);
        for (char c : pin.toCharArray()) {
            int position = c == '<' ? 11 : c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        idle();
    }

}
