package com.peldefen.hisushi;

/**
 * One chosen option for a question, with its Score as an int.
 */
public class Qa {
     public String QuestionID;
     public String Question;
     public String OptionID;
     public String Option;
     public int Score;
}
