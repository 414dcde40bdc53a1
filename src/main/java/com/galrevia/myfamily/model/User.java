/*
 * Plain holder for one user's profile strings and a logged-in flag, with one getter and setter
 * each. The tests convert it with Gson, which works on the field names, so a key missing from the
 * JSON leaves that field null or false.
 */
package com.galrevia.myfamily.model;

public class User {
    private String id, fname, mobile, email, dob, gender;

    private boolean loggedIn;

    public String getId () { return id; }

    public void setId (String id) { this.id = id; }

    public String getFname () { return fname; }

    public void setFname (String fname) { this.fname = fname; }

    public String getMobile () { return mobile; }

    public void setMobile (String mobile) { this.mobile = mobile; }

    public String getEmail () { return email; }

    public void setEmail (String email) { this.email = email; }

    public String getDob () { return dob; }

    public void setDob (String dob) { this.dob = dob; }

    public String getGender () { return gender; }

    public void setGender (String gender) { this.gender = gender; }

    public boolean isLoggedIn () { return loggedIn; }

    public void setLoggedIn (boolean loggedIn) { this.loggedIn = loggedIn; }
}
