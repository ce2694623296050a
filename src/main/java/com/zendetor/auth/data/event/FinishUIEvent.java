/*
 * Empty marker class with no fields or methods, so only its type carries meaning.
 */
package com.zendetor.auth.data.event;

public class FinishUIEvent {
}
