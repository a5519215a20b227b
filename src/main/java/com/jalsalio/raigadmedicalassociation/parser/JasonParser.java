/*
 * Sends requests to one URL and returns the response body as text. parse posts the stored pairs as
 * a form and turns any I/O failure into the connection_timeout string, while parseGet does a plain
 * GET and lets the IOException through. Both use open, which sets the 15-second timeouts, and
 * read, which collects the whole body before decoding it.
 */
package com.jalsalio.raigadmedicalassociation.parser;

import android.content.Context;

import com.jalsalio.raigadmedicalassociation.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Calls the web service and returns the answer's body as text, for the caller to read as JSON.
 */
public class JasonParser {
	private static final int TIMEOUT = 15000;
	private String url;
	private Context context;
	private ArrayList<NameValuePair> nameValuePairs;

	public JasonParser(String url, Context context,
			ArrayList<NameValuePair> nameValuePairs) {
		this.url = url;
		this.context = context;
		this.nameValuePairs = nameValuePairs;
	}

	/**
	 * Without a context or pairs, only parseGet can be used.
	 */
	public JasonParser(String url) {
		this.url = url;
	}

	/**
	 * Posts the pairs form-encoded. Returns the connection_timeout string when the service can't
	 * be reached or fails.
	 */
	public String parse() {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : nameValuePairs) {
				if (form.length() > 0) {
					form.append('&');
				}
				// A missing value, such as a failed push registration, is sent empty.
				String value = pair.getValue() == null ? "" : pair.getValue();
				// Names and values are encoded as UTF-8; for example, the pairs id=6 and name=Dr.
				// A give id=6&name=Dr.+A.
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection connection = open();
			// setDoOutput makes the request a POST; the body is written before read asks for the
			// answer.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream output = connection.getOutputStream();
			output.write(form.toString().getBytes("UTF-8"));
			output.close();
			return read(connection);
		} catch (IOException e) {
			e.printStackTrace();
			return context.getResources().getString(R.string.connection_timeout);
		}
	}

	public String parseGet() throws IOException {
		return read(open());
	}

	private HttpURLConnection open() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}

	private String read(HttpURLConnection connection) throws IOException {
		InputStream input = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((length = input.read(buffer)) > 0) {
			body.write(buffer, 0, length);
		}
		input.close();
		connection.disconnect();
		// Decoding once at the end keeps a multi-byte character that is split across two 1024-byte
		// reads intact.
		return body.toString("UTF-8");
	}
}
