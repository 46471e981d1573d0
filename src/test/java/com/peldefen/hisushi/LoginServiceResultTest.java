/*
 * Parses a login reply with the app's Gson setup and puts it in an Intent. The Intent is written
 * to a Parcel and read back, and the test checks that both inherited and own fields survive. This
 * is the way LoginActivity hands its result back.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.peldefen.utilities.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceResultTest {
    /** The login reply as LoginActivity parses it, through a parcelled result Intent: ServiceResult's fields, then the login's. */
    @Test
    public void loginResultKeepsBaseAndOwnFieldsThroughAParcel() {
        LoginServiceResult result = new GsonHelper().getGson().fromJson(
                "{\"IsOK\":true,\"Message\":\"OK\",\"EmployeeID\":\"E01\",\"UserName\":\"Amy\"}",
                LoginServiceResult.class);
        Intent intent = new Intent();
        intent.putExtra("LoginResult", result);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The unparcelled extras need a class loader that knows LoginServiceResult before
        // getParcelableExtra can rebuild it.
        back.setExtrasClassLoader(LoginServiceResult.class.getClassLoader());

        LoginServiceResult read = back.getParcelableExtra("LoginResult");
        assertTrue(read.IsOK);
        assertEquals("OK", read.Message);
        assertEquals("E01", read.EmployeeID);
        assertEquals("Amy", read.UserName);
    }
}
