/*
 * Empty marker class with no state, so only its type tells it apart.
 */
package com.zendetor.auth.data.event;

public class PaymentPwdChangedEvent {
}
