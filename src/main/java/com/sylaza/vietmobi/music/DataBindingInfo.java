/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.sylaza.vietmobi.music;

public class DataBindingInfo {
}
