/*
 * Stores favorite contacts as a single JSON array string in the private "Values" shared
 * preferences, using Gson to write and read it. onCreate must run first, because it sets the
 * static preferences and editor that every favorite method uses. Since those fields are static, an
 * instance made by init() also works once the system has created the application. Adding and
 * removing each read the whole stored list, change it, and write all of it back.
 */
package com.jalsalio.raigadmedicalassociation.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RaigadMedicalAssociation extends Application {
    public static RaigadMedicalAssociation raigadMedicalAssociation;
    public  static SharedPreferences preferences;
    public static SharedPreferences.Editor prefEditor;
    public static UserSession userSession;
    public static RaigadMedicalAssociation  init(){
        raigadMedicalAssociation = new RaigadMedicalAssociation();
        return raigadMedicalAssociation;
    }

    public static final String PREF_NAME = "Values";

    public ArrayList<ContactDetailsDTO> favoriteList;
    public static final String WHITE_LIST = "favorite_list";

    @Override
    public void onCreate() {
        super.onCreate();
        userSession = new UserSession(getApplicationContext());
        preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        prefEditor = preferences.edit();
    }

    /**
     * Replaces the stored list with this one. commit() writes synchronously before returning.
     */
    public void saveFavorites(Context context, List<ContactDetailsDTO> favouriteList){
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favouriteList);
        prefEditor.putString(WHITE_LIST, jsonFavorites);
        prefEditor.commit();
    }

    /**
     * Appends without checking for an existing entry, so the same contact can be stored twice.
     */
    public void addDeviceToWhiteList(Context context, ContactDetailsDTO contactDetailsDTO) {
        List<ContactDetailsDTO> favorites = getWhiteList(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(contactDetailsDTO);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, ContactDetailsDTO contactDetailsDTO){
        ArrayList<ContactDetailsDTO> favorites = getWhiteList(context);
        if (favorites != null) {
            // remove matches by ContactDetailsDTO.equals, that is by contact id, and drops only
            // the first match.
            favorites.remove(contactDetailsDTO);
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns null when nothing has been saved yet, so callers must check for it.
     */
    public ArrayList<ContactDetailsDTO> getWhiteList(Context context) {
        List<ContactDetailsDTO> favoriteList = null;
        if (preferences.contains(WHITE_LIST)) {
            String jsonFavorites = preferences.getString(WHITE_LIST, null);
            Gson gson = new Gson();
            ContactDetailsDTO[] favoriteItems = gson.fromJson(jsonFavorites, ContactDetailsDTO[].class);
            List<ContactDetailsDTO> favorites = Arrays.asList(favoriteItems);
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that add
            // and remove can change.
            favoriteList = new ArrayList<>(favorites);
        }
        return (ArrayList<ContactDetailsDTO>) favoriteList;
    }
}
