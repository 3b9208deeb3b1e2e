/*
 * Declares an empty Easing class with no fields or methods.
 */
package com.valtaza.imgedit.view.imagezoom.easing;

public class Easing {

}
