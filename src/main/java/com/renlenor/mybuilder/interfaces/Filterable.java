package com.renlenor.mybuilder.interfaces;

/**
 * A filterable type to decide if its valid
 */
public interface Filterable<T> {
    
    /**
     * Method to decide if a type is valid
     * @param t the type to be checked 
     * @return true if the type is valid
     */
    boolean isValid(T t);
}
