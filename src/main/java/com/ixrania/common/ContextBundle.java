package com.ixrania.common;

import org.json.JSONException;
import org.json.JSONObject;

public class ContextBundle {
  private JSONObject json = new JSONObject();
  
  /** Serialize json as string */
  public String toJsonString() {
    return json.toString();
  }

  /** replace internal json with string representation */
  public void parse(String buff) throws JSONException {
    // If parsing throws, the previous JSON object stays in place.
    json = new JSONObject(buff);
  }
}
