package nl.evralin.notelearner;

/**
 * The onechallenge activity module. Other modules only declare fields of its type.
 */
public class onechallenge {
}
