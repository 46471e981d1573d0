/*
 * Shows an about dialog whose layout holds a plain legal text, an HTML info text with clickable
 * links, and a logo. onCreate fills both texts through readRawTextFile, which reads a raw resource
 * using the static context that the constructor saves. HideLogo records its choice in a flag, so
 * onCreate can apply it once the layout exists.
 */
package com.peldefen.about;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutDialog extends Dialog 
{
	private static Context mContext = null;
	private Boolean _logoVisible = true;
	public AboutDialog(Context context) 
	{
		super(context);
		mContext = context;
	}
	public void HideLogo()
	{
		ImageView image = (ImageView) findViewById(R.id.logo);
		if(image != null) image.setVisibility(View.INVISIBLE);
		_logoVisible = false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		setContentView(R.layout.about);
		TextView tv = (TextView) findViewById(R.id.legal_text);
		String legalText = readRawTextFile(R.raw.legal);
		tv.setText(legalText);
		
		tv = (TextView) findViewById(R.id.info_text);
		String infoires = readRawTextFile(R.raw.info);
		Spanned infotext = Html.fromHtml(infoires);
		tv.setText(infotext);
		tv.setLinkTextColor(Color.BLUE);
		Linkify.addLinks(tv, Linkify.ALL);
		
		// The flag re-applies HideLogo after setContentView, for the case where HideLogo ran
		// before the layout was set and found no logo view.
		if(_logoVisible == false)
		{
			ImageView image = (ImageView) findViewById(R.id.logo);
			if(image != null) image.setVisibility(View.INVISIBLE);
		}
	}
	public static String readRawTextFile(int id)
	{
		InputStream inputStream = mContext.getResources().openRawResource(id);
		try 
		{
	
			InputStreamReader in = new InputStreamReader(inputStream, "UTF-8");
			BufferedReader buf = new BufferedReader(in);
			
			String line;
			StringBuilder text = new StringBuilder();
			
			// readLine strips line ends and the lines are appended with no separator, so a file
			// with lines "a" and "b" comes back as "ab"; a read error returns null.
			while ( (line = buf.readLine()) != null) 
				text.append(line);
			
			return text.toString();
		} 
		catch (IOException e) 
		{
			return null;
		}
		finally
		{
			try
			{
				inputStream.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
