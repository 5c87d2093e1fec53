/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.lorrilio.medical.webshop.bean;

public class EvbShoppingCar {
}
