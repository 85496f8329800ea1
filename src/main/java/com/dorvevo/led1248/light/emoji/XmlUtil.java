/*
 * Parses the emotion XML with a pull parser into a list of Emotion objects. Each emotion element
 * starts a new object, its code, name and id child tags fill it, and its end tag appends it to the
 * list created at document start; id must be a decimal integer.
 */
package com.dorvevo.led1248.light.emoji;

import android.util.Xml;

import com.dorvevo.led1248.CoolLED;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlUtil {
	/**
	 * 静态方法，加载XML信息
	 */
	public static List<Emotion> getEmotions(InputStream inputStream) {
		List<Emotion> emotions = null;
		Emotion emotion = null;
		XmlPullParser pullParser = Xml.newPullParser();
		try {
			pullParser.setInput(inputStream, "UTF-8");
			int eventType = pullParser.getEventType();
			//判断xml中的标签并将信息加载到list中
			while (eventType!=XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case (XmlPullParser.START_DOCUMENT):
					emotions = new ArrayList<>();
					break;
				case (XmlPullParser.START_TAG):
					if("emotion".equals(pullParser.getName())){
						emotion = new Emotion();
					}else if("code".equals(pullParser.getName())){
						emotion.setCode(pullParser.nextText());
					}else if("name".equals(pullParser.getName())){
						emotion.setName(pullParser.nextText());
					}else if ("id".equals(pullParser.getName())) {
						emotion.setId(Integer.parseInt(pullParser.nextText()));
					}
					break;
				case (XmlPullParser.END_TAG):
					if("emotion".equals(pullParser.getName())){
						emotions.add(emotion);
						emotion = null;
					}
					break;
				default:
					break;
				}
				eventType = pullParser.next();
			}
		} catch (Exception e) {
			// Errors are reported and whatever was collected so far is returned; the result is
			// null if reading failed before the document start event.
			CoolLED.reportError(e);
        }
		return emotions;
	}	
}
