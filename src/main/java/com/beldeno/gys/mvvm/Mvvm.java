/*
 * Declares an empty public class with no fields or methods.
 */
package com.beldeno.gys.mvvm;

public class Mvvm {
}
