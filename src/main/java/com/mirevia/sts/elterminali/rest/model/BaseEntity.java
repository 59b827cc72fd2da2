package com.mirevia.sts.elterminali.rest.model;

import java.io.Serializable;

/**
 * Base of the server's entities. Each subclass holds its own id field, so none is declared here.
 */
public abstract class BaseEntity implements Serializable {

    /**
     * Subclasses map these onto their own id field.
     */
    public abstract Integer getId();

    public abstract void setId(Integer id);
}
