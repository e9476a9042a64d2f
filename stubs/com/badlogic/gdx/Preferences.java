// Stand-in for the libGDX engine: named key-value preferences. Not the engine itself.
package com.badlogic.gdx;

public interface Preferences {
	/** put */
	Preferences a(String key, String value);

	/** get with default */
	String b(String key, String defValue);

	/** get, "" when missing */
	String a(String key);

	/** remove */
	void b(String key);

	/** flush */
	void a();
}
