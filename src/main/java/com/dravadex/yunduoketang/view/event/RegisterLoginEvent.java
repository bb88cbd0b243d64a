/*
 * An empty class with no fields; an instance is identified by its type alone.
 */
package com.dravadex.yunduoketang.view.event;

public class RegisterLoginEvent {
}
