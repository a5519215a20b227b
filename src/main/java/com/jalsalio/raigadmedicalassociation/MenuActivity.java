/*
 * Home menu with three image buttons that open the contact list, profile editing and favourites.
 * Before binding the buttons, onCreate reads DBHelper.getStatus into isEmpty. When that flag is
 * true, the contact list opens only if a network connection is available. Otherwise the list opens
 * straight away. Pressing back asks for confirmation before closing.
 */
package com.jalsalio.raigadmedicalassociation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.utils.NetworkUtil;

import java.io.IOException;

public class MenuActivity extends Activity implements View.OnClickListener {
	ImageView contacts,favourite_Contacts,user_add;
	DBHelper dbHelper;
	public boolean isEmpty = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.menu_layout);
			try {
				// If the DBHelper constructor or getStatus throws IOException, isEmpty stays
				// false, and the contacts button then opens without a network check.
				dbHelper = new DBHelper(this);
				isEmpty = dbHelper.getStatus();
			} catch (IOException e) {

				e.printStackTrace();
			}
			initViewById();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void initViewById() {
		
		contacts=(ImageView)findViewById(R.id.homepage_01);
		user_add=(ImageView)findViewById(R.id.homepage_02);
		favourite_Contacts = (ImageView) findViewById(R.id.homepage_03);
	
		contacts.setOnClickListener(this);
		favourite_Contacts.setOnClickListener(this);
		user_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	     case R.id.homepage_02:
	    	 Intent  intenteditprofile=new Intent(MenuActivity.this,EditProfileActivity.class);
	    	 // Marks MenuActivity as the caller, so EditProfileActivity can tell where it was
	    	 // opened from.
	    	 intenteditprofile.putExtra("fromScreen", "MenuActivity");
	    	 startActivity(intenteditprofile);break;
		case R.id.homepage_03:
			Intent  intentfav=new Intent(MenuActivity.this,FavoriteActivity.class);
			startActivity(intentfav);
			break;
		case R.id.homepage_01:
			// With isEmpty true and no connection, only a toast is shown and nothing starts.
			if (isEmpty) {
				if (NetworkUtil.isNetworkAvailable(this)) {
					Intent intent1 = new Intent(this,
							MainActivityContainer.class);
					startActivity(intent1);
				} else
					Toast.makeText(this,
							"Please Check your internet connection.",
							Toast.LENGTH_SHORT).show();

			} else {

				Intent intent = new Intent(this, MainActivityContainer.class);
				startActivity(intent);
			} break;

		}
	}
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to exit the application?");
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@SuppressLint({ "NewApi", "NewApi" })
			public void onClick(DialogInterface dialog, int which) {
				// YES finishes only this activity, and NO just closes the dialog.
				finish();
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
