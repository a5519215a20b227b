/*
 * Holds one contact's details as plain strings, with a getter and setter for each field, and
 * treats two records as the same contact when their ids match. Gson turns it into the stored
 * favorites JSON and back, taking each key from the field name exactly as written. The list
 * adapter reads the name, numbers and location, and the list screens pass every field on to the
 * profile screen.
 */
package com.jalsalio.raigadmedicalassociation.dto;

public class ContactDetailsDTO {
    private String contact_email;
    private String contact_address;
    /**
     * Searched alongside the name by the list filter.
     */
    private String contact_location;
    private String contact_specialization;
    private String contact_name;
    /**
     * May hold several numbers in one string. The list adapter will not dial any value that
     * contains a comma.
     */
    private String contact_numbers;
    private String contact_image;
    /**
     * The capital letter carries into the JSON key, so stored favorites use "Contact_id". Renaming
     * this field would leave the ids of already-saved entries unread.
     */
    private String Contact_id;
    private String contact_password;
    private String contact_category;

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getContact_address() {
        return contact_address;
    }

    public void setContact_address(String contact_address) {
        this.contact_address = contact_address;
    }

    public String getContact_location() {
        return contact_location;
    }

    public void setContact_location(String contact_location) {
        this.contact_location = contact_location;
    }

    public String getContact_specialization() {
        return contact_specialization;
    }

    public void setContact_specialization(String contact_specialization) {
        this.contact_specialization = contact_specialization;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_numbers() {
        return contact_numbers;
    }

    public void setContact_numbers(String contact_numbers) {
        this.contact_numbers = contact_numbers;
    }

    public String getContact_id() {
        return Contact_id;
    }

    public void setContact_id(String contact_id) {
        Contact_id = contact_id;
    }

    public String getContact_image() {
        return contact_image;
    }

    public void setContact_image(String contact_image) {
        this.contact_image = contact_image;
    }

    public String getContact_password() {
        return contact_password;
    }

    public void setContact_password(String contact_password) {
        this.contact_password = contact_password;
    }

    public String getContact_category() {
        return contact_category;
    }

    public void setContact_category(String contact_category) {
        this.contact_category = contact_category;
    }

    /**
     * Two records are the same contact when their ids are equal, so a favorite read back from
     * the stored JSON is found again.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContactDetailsDTO)) {
            return false;
        }
        String other = ((ContactDetailsDTO) o).Contact_id;
        // Two records that both have no id count as equal.
        return Contact_id == null ? other == null : Contact_id.equals(other);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so records with the same id share a hash code and a null id hashes
        // to 0.
        return Contact_id == null ? 0 : Contact_id.hashCode();
    }
}
