/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package network.particle.ua;

public class DataBindingTriggerClass { }
