/*
 * Names the three reply kinds a menu item can take, used by MenuManager.
 */
package com.velsalin.ussd.enums;

public enum MessageReturnType 
{
   COMBINED,STATIC,APPLICATION;
}
