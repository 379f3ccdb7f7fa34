/*
 * Holds one mutable Object reference, which is null until assigned.
 */
package services;

public class ServiceHolder {
    public Object node;
}
