/*
 * Static helpers over three kinds of SharedPreferences files, all opened in private mode. Scalar
 * values live in the PREF file, Gson-serialised objects in PREF_TRANSFER, and each list in its own
 * file named PREF plus the list name. Scalar setters use commit, which writes synchronously, while
 * object and list writes use apply, which returns before the disk write. getDeviceTransferInfoList
 * reads every transfer-file entry as a DeviceInfo, and getList relies on the nested
 * ParameterizedType to give Gson the element type.
 */
package com.app.share.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.share.model.DeviceInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Prefs {
    public static final String PREF = "prefs_share_it";
    public static final String PREF_TRANSFER = "prefs_share_it_transfer";

    /**
     * Unlike the other scalar getters, this one takes the file name instead of using PREF.
     */
    public static String getStringPref(Context context, String prefName, String name, String sDefaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(name, sDefaultVal);
    }

    public static int getIntegerPref(Context context, String name, int sDefaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return prefs.getInt(name, sDefaultVal);
    }

    public static void setIntegerPref(Context context, String name, int val){
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        prefs.putInt(name, val);
        // commit blocks until the write finishes; its boolean result is ignored.
        prefs.commit();
    }

    public static String getStringPref(Context context, String name, String sDefaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return prefs.getString(name, sDefaultVal);
    }

    public static void setStringPref(Context context, String name, String val){
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        prefs.putString(name, val);
        prefs.commit();
    }

    public static boolean getBooleanPref(Context context, String name, boolean sDefaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return prefs.getBoolean(name, sDefaultVal);
    }

    public static void setBooleanPref(Context context, String name, boolean val){
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(name, val);
        prefs.commit();
    }

    public static void saveObject(Context context, Object objectToSave, String name){
        SharedPreferences prefs = context.getSharedPreferences(PREF_TRANSFER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // If serialisation throws, the exception is logged and apply is skipped, so nothing is
            // written for the key.
            editor.putString(name, new Gson().toJson(objectToSave));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeObject(Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences(PREF_TRANSFER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.remove(key);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T getSavedObject(Context context, String name, Class<T> aClass){
        SharedPreferences prefs = context.getSharedPreferences(PREF_TRANSFER, Context.MODE_PRIVATE);
        // Returns null when the key is missing or the stored JSON cannot be parsed into aClass.
        if(prefs.contains(name)){
            String jsonString = prefs.getString(name, null);
            try {
                return new Gson().fromJson(jsonString, aClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<DeviceInfo> getDeviceTransferInfoList(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREF_TRANSFER, Context.MODE_PRIVATE);
        // Every value in the transfer file is treated as DeviceInfo JSON, whatever key saved it;
        // the result has one element per stored key.
        Map<String, ?> mapStrings = prefs.getAll();
        if(mapStrings == null) return null;
        Collection<String> jsonStrings = (Collection<String>) mapStrings.values();

        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        for(String jsonString : jsonStrings)
            deviceInfoList.add(new Gson().fromJson(jsonString, DeviceInfo.class));
        return deviceInfoList;
    }

    public static <T> void saveList(Context context, String listName, List<T> objList){
        // The list is stored as one JSON string under listName, so saving replaces the whole
        // previous list.
        SharedPreferences prefs = context.getSharedPreferences(PREF+listName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(listName, new Gson().toJson(objList));
        editor.apply();
    }

    public static <T> List<T> getList(Context context, String listName, Class<T> aClass){
        SharedPreferences prefs = context.getSharedPreferences(PREF+listName, Context.MODE_PRIVATE);
        // With nothing saved, jsonString is null and Gson returns null rather than an empty list.
        String jsonString = prefs.getString(listName, null);
        // For aClass = DeviceInfo.class the type describes ArrayList<DeviceInfo>, so Gson builds
        // DeviceInfo elements instead of generic maps.
        return new Gson().fromJson(jsonString, new ListParameterizeType(aClass));
    }

    public interface SETTINGS {
        String TO_SHOW_DATA_DIALOG = "TO_SHOW_DATA_DIALOG";

        String PREF_SAVE_PASSWORD = "PREF_SAVE_PASSWORD";
        String PREF_SHOW_PASSWORD = "PREF_SHOW_PASSWORD";
        String PREF_PASSWORD_RECOVERY_ENABLE = "PREF_PASSWORD_RECOVERY_ENABLE";
        String PREF_SECURITY_QUESTION = "PREF_SECURITY_QUESTION";
        String PREF_SECURITY_ANSWER = "PREF_SECURITY_ANSWER";
    }

    public interface TransferData {
        String DEVICE_INFO = "TransferData_deviceInfo";
    }

    /**
     * Minimal ParameterizedType describing ArrayList of the given element type, which is what Gson
     * needs to resolve list elements.
     */
    private static class ListParameterizeType implements ParameterizedType {
        public Type type;

        public ListParameterizeType(Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {
            // A null owner fits here because ArrayList is a top-level class.
            return null;
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }
    }

}
