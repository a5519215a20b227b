/*
 * Shows a placeholder in the view at once, then fetches the URL on a worker thread with PhotoTask
 * and puts the decoded bitmap in on the UI thread.
 */
package com.jalsalio.raigadmedicalassociation.imageloading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.jalsalio.raigadmedicalassociation.R;
import com.jalsalio.raigadmedicalassociation.utils.RaigadMedAssociationLogs;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads a photo from its URL off the UI thread. The view shows the placeholder until the photo
 * arrives, and keeps it when loading fails.
 */
public class ImageLoader {
	/**
	 * Connect and read limits in milliseconds, 15 seconds each.
	 */
	private static final int TIMEOUT = 15000;

	public void displayImage(String url, ImageView imageView) {
		imageView.setImageResource(R.drawable.photo_placeholder);
		new PhotoTask(imageView).execute(url);
	}

	/**
	 * Static, so a task holds only its view, not the loader.
	 */
	private static class PhotoTask extends AsyncTask<String, Void, Bitmap> {
		private ImageView imageView;

		PhotoTask(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... url) {
			// Any failure, such as a null or bad URL, a timeout or a refused connection, is logged
			// in debug builds and yields null.
			try {
				URLConnection connection = new URL(url[0]).openConnection();
				connection.setConnectTimeout(TIMEOUT);
				connection.setReadTimeout(TIMEOUT);
				InputStream input = connection.getInputStream();
				// decodeStream returns null for data that is not an image, which also leaves the
				// placeholder.
				Bitmap bitmap = BitmapFactory.decodeStream(input);
				input.close();
				return bitmap;
			} catch (Exception e) {
				RaigadMedAssociationLogs.logE("ImageLoader", e.toString());
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
