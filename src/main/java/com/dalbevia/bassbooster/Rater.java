/*
 * Declares an Activity subclass that adds no members or overrides.
 */
package com.dalbevia.bassbooster;

import android.app.Activity;

public class Rater extends Activity
{
}
