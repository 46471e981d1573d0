/*
 * Gives Gson a Date format of the form "/Date(millis+offset)/": getGson registers both inner
 * adapters for Date. The deserializer strips that wrapper and parses the epoch milliseconds, and
 * the serializer wraps them back.
 */
package com.peldefen.utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonHelper {

	public Gson getGson() {

		GsonBuilder builder = new GsonBuilder();
		// Both are registered for Date, so Gson uses one for reading and the other for writing.
		// The inner classes are non-static and are built through this helper instance.
		builder.registerTypeAdapter(Date.class, new DotNetDateDeserializer());
		builder.registerTypeAdapter(Date.class, new DotNetDateSerializer());
		return builder.create();
	}

	// #region Date deserializer/serializer
	public class DotNetDateDeserializer implements JsonDeserializer<Date> {
		public Date deserialize(JsonElement json, Type typfOfT,
				JsonDeserializationContext context) {

			long timeInMills = 0;
			Date date = null;
			try {
				String dateSubString = json.getAsString();
				if (dateSubString != null)
					dateSubString = dateSubString.replace("/Date(", "");
				if (dateSubString != null)
					dateSubString = dateSubString.replace("+0800)/", "");
				if (dateSubString != null)
					dateSubString = dateSubString.replace("+0000)/", "");
				if (dateSubString != null)
					dateSubString = dateSubString.replace(")/", "");

				// Example: "/Date(1234+0800)/" becomes "1234" and then Date(1234). Any other
				// offset, such as "-0500", stays in the string, parsing throws, and the catch
				// leaves date null.
				timeInMills = Long.parseLong(dateSubString);
				date = new Date(timeInMills);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return date;
		}
	}

	public class DotNetDateSerializer implements JsonSerializer<Date> {
		public JsonElement serialize(Date date, Type typfOfT,
				JsonSerializationContext context) {

			JsonPrimitive serializedDate = null;
			if (date == null) {
				serializedDate = null;
			} else {
				String dataString;
				// Always writes "+0800" whatever the zone, and getTime() is epoch milliseconds, so
				// Date(1234) gives "/Date(1234+0800)/".
				dataString = "/Date(" + date.getTime() + "+0800)/";
				serializedDate = new JsonPrimitive(dataString);
			}

			return serializedDate;
		}
	}
	// #endregion
}
