/*
 * Keeps the signed-in user, the current room or seat and the store details as Gson JSON strings in
 * the private preferences file "JalneDexSP", under the keys "User", "Room" and "StoreInfo". Each
 * public static method wraps the given Context in a short-lived instance and calls the private
 * instance method of the same name, which opens the preferences file again on every call. Rooms
 * and seats share one key, so only one of the two is held at a time. Writes use commit(), so they
 * reach storage before the call returns.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SecurityUtil {
    /**
     * Used only to open the preferences file; set once by the constructor.
     */
    Context _context;

    /**
     * Private: instances are made only inside the static helpers below, one per call.
     */
    private SecurityUtil(Context context){
        _context=context;
    }

    private void Logout(){
        // Removes only the "User" entry; the room, seat and store entries survive a user logout.
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        mEditor.remove("User");
        mEditor.commit();
    }

    private void Login(LoginServiceResult result){
        Gson gson = new Gson();
        // The whole result object becomes one JSON string, replacing any previous user entry.
        String msg = gson.toJson(result);
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        mEditor.putString("User", msg);
        mEditor.commit();
    }

    private LoginServiceResult GetLoginInfo(){
        LoginServiceResult result=null;

        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        // A missing key yields null, so the method returns null when nobody is stored; HasLogined
        // relies on this.
        String msg = mRefs.getString("User", null);
        if (msg != null)
        {
            Gson gson = new Gson();
            result=gson.fromJson(msg, LoginServiceResult.class);
        }
        return result;
    }

    public static boolean HasLogined(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        LoginServiceResult result=sp.GetLoginInfo();
        return result!=null;
    }

    public static LoginServiceResult GetLoginInfo(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        return sp.GetLoginInfo();
    }

    public static void Logout(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        sp.Logout();
    }

    public static void Login(Context context, LoginServiceResult result)
    {
        SecurityUtil sp=new SecurityUtil(context);
        sp.Login(result);
    }

    private void RoomLogout(){
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        // Clears the same key SeatLogin writes, so this also drops a stored seat.
        mEditor.remove("Room");
        mEditor.commit();
    }

    private void SeatLogout(){
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        // Removes "Room", not a separate seat key, because SeatLogin stores seats there; a stored
        // room is dropped too.
        mEditor.remove("Room");
        mEditor.commit();
    }

    private void RoomLogin(ActiveRoom room){
        Gson gson = new Gson();
        String msg = gson.toJson(room);
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        mEditor.putString("Room", msg);
        mEditor.commit();
    }

    private void SeatLogin(Seat seat){
        Gson gson = new Gson();
        String msg = gson.toJson(seat);
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        // Same key as RoomLogin, so saving a seat replaces a stored room, and GetRoomInfo later
        // reads the seat back as a room.
        mEditor.putString("Room", msg);
        mEditor.commit();
    }

    /**
     * Returns null when no "Room" entry exists. Otherwise it returns a newly parsed object. A seat
     * kept by SeatLogin under the same key gives the room of that seat: its name is the room number.
     */
    private ActiveRoom GetRoomInfo(){
        ActiveRoom room=null;

        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        String msg = mRefs.getString("Room", null);
        if (msg != null)
        {
            Gson gson = new Gson();
            room=gson.fromJson(msg, ActiveRoom.class);
            // Gson leaves RoomNo null when the stored JSON has no such field, as with a seat
            // entry; the same text is then parsed again as a Seat to fill in number and name.
            if (room.getRoomNo() == null) {
                Seat seat = gson.fromJson(msg, Seat.class);
                room.setRoomNo(seat.getName());
                room.setRoomName(seat.getName());
            }
        }
        return room;
    }

    private Seat GetSeatInfo(){
        Seat seat=null;

        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        String msg = mRefs.getString("Room", null);
        if (msg != null)
        {
            Gson gson = new Gson();
            // Any "Room" entry parses here, even one written by RoomLogin, because Gson skips JSON
            // fields that Seat does not declare; so HasSetSeat is true after a room is stored.
            seat=gson.fromJson(msg, Seat.class);
        }
        return seat;
    }

    private void SetStoreInfo(StoreInfo storeInfo)
    {
        Gson gson = new Gson();
        String msg = gson.toJson(storeInfo);
        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mRefs.edit();
        mEditor.putString("StoreInfo", msg);
        mEditor.commit();
    }

    private StoreInfo GetStoreInfo()
    {
        StoreInfo storeInfo=null;

        SharedPreferences mRefs = _context.getSharedPreferences("JalneDexSP", Context.MODE_PRIVATE);
        String msg = mRefs.getString("StoreInfo", null);
        if (msg != null)
        {
            Gson gson = new Gson();
            storeInfo=gson.fromJson(msg, StoreInfo.class);
        }
        return storeInfo;
    }

    public static boolean HasSetRoom(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        ActiveRoom result=sp.GetRoomInfo();
        // Also true when a seat was stored, since GetRoomInfo reads the shared "Room" key.
        return result!=null;
    }

    public static boolean HasSetSeat(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        Seat result=sp.GetSeatInfo();
        return result!=null;
    }

    public static ActiveRoom GetRoomInfo(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        return sp.GetRoomInfo();
    }

    public static Seat GetSeatInfo(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        return sp.GetSeatInfo();
    }

    public static void RoomLogout(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        sp.RoomLogout();
    }

    public static void SeatLogout(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        sp.SeatLogout();
    }

    public static void RoomLogin(Context context, ActiveRoom room)
    {
        // Sets the id on the caller's own object to 1 before it is serialized; the change stays
        // visible to the caller.
        room.setid((long) 1);
        SecurityUtil sp=new SecurityUtil(context);
        sp.RoomLogin(room);
    }

    public static void SeatLogin(Context context, Seat seat)
    {
        // As in RoomLogin, the passed seat gets id 1 before it is saved under "Room".
        seat.setid((long) 1);
        SecurityUtil sp=new SecurityUtil(context);
        sp.SeatLogin(seat);
    }

    public static void SetStoreInfo(Context context, StoreInfo storeInfo)
    {
        SecurityUtil sp=new SecurityUtil(context);
        sp.SetStoreInfo(storeInfo);
    }

    public static StoreInfo GetStoreInfo(Context context)
    {
        SecurityUtil sp=new SecurityUtil(context);
        return sp.GetStoreInfo();
    }
}
