/*
 * Holds question/option pairs and info name/value pairs. getContent joins them into one text, with
 * all Qa lines first and each value followed by CRLF.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class Answer  {
	public List<Qa> QAs;
	public List<Infoqa> InfoQAs;
	public String CreateDateTime;

	public Answer(){
		QAs = new ArrayList<Qa>();
		InfoQAs = new ArrayList<Infoqa>();
	}
	
	
	public String getContent() {
		String content = "";
		
		for (Qa qa : QAs) {
			content += qa.Question + "\r\n";
			content += qa.Option + "\r\n";  
		}
		
		for (Infoqa infoqa: InfoQAs) {
			content += infoqa.InfoName + "\r\n";
			content += infoqa.InfoValue + "\r\n";  
		} 
		
		return content;
	}

}
