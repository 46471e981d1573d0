/*
 * Adds the employee id and user name to a ServiceResult and lets the login reply travel between
 * components as a Parcelable. Gson fills it from the reply JSON, including the IsOK and Message
 * fields it inherits, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldefen.wcf.ServiceResult;

public class LoginServiceResult extends ServiceResult {
        public String EmployeeID;
        public String UserName;

    public static final Parcelable.Creator<LoginServiceResult> CREATOR = new Parcelable.Creator<LoginServiceResult>() {
        @Override
        public LoginServiceResult createFromParcel(Parcel source) {
            return new LoginServiceResult(source);
        }

        @Override
        public LoginServiceResult[] newArray(int size) {
            return new LoginServiceResult[size];
        }
    };

    public LoginServiceResult() {
           super();
    }

    protected LoginServiceResult(Parcel p) {
        super(p);
    }

    /**
     * The superclass writes its fields first, then EmployeeID and UserName; readFromParcel reads
     * them in the same order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(EmployeeID);
        dest.writeString(UserName);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        EmployeeID = source.readString();
        UserName = source.readString();
    }
}
