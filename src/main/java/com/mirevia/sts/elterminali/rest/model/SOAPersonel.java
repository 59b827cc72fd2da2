package com.mirevia.sts.elterminali.rest.model;

import java.io.Serializable;

/**
 * The staff member a count is assigned to; the app only carries it.
 */
public class SOAPersonel implements Serializable {
}
