package app.di;

import account.ProfileCallback;
import actions.ActionListener;
import activities.ActivitiesCallback;
import activitydetail.ActivityDetailCallback;
import callbacks.VoidCallback;
import categories.CategoriesCallback;
import categorydetail.CategoryDetailCallback;
import dateofbirth.DateOfBirthCallback;
import editprofile.EditProfileCallback;
import email.EmailCallback;
import emailverification.EmailVerificationComponent;
import app.filter2.FilterActivitiesCallback;
import gender.GenderCallback;
import generated.GeneratedComponentOwner;
import app.ui.insets.SubscriptionCallback;
import location.LocationCallback;
import locationdetail.LocationDetailCallback;
import map.MapCallback;
import menu.MenuActionCallback;
import name.NameCallback;
import nationality.NationalityCallback;
import notifications.NotificationsCallback;
import onboarding.ActionCallback;
import app.onboarding.BackCallback;
import app.onboarding.ClickCallback;
import app.onboarding.DismissCallback;
import app.onboarding.FinishCallback;
import app.onboarding.NextCallback;
import onboarding.OpeningHoursCallback;
import app.onboarding.SkipCallback;
import app.onboarding.StepCallback;
import organisation.OrganisationDetailCallback;
import password.PasswordCallback;
import postalcode.PostalCodeCallback;
import profile.handlers.LoggedInProfileComponent;
import profile.handlers.ProfileComponent;
import profile.handlers.TourProfileComponent;
import recentactivities.RecentActivitiesCallback;
import recommended.RecommendedActivitiesCallback;
import schedule.ScheduleCallback;
import search.SearchActivitiesCallback;
import selectitems.FilterListCallback;
import app.location.filter.SelectionCallback;
import sessiondetail.SessionDetailCallback;
import settings.SettingsCallback;
import subscription.SubscriptionDialogCallback;
import subscription.SubscriptionResultCallback;
import viewmodel.ComponentEntryPoints;
import app.onboarding.ViewCallback;

/**
 * This abstract class declares no members of its own; it only gathers the listed interfaces. A
 * concrete subclass must therefore implement every method of all of them. Java allows one
 * superclass, so extending this ties a type to the whole set. An interface added to or removed
 * from this list changes what every subclass must provide. Interfaces with matching method
 * signatures share one implementation in the subclass.
 */
public abstract class BaseEntryPoint implements ComponentEntryPoints.NavigationCallback, GeneratedComponentOwner, ActivitiesCallback, ActivityDetailCallback, ActionListener, CategoriesCallback, CategoryDetailCallback, LocationCallback, FilterActivitiesCallback, SelectionCallback, FilterListCallback, LocationDetailCallback, MapCallback, NotificationsCallback, ActionCallback, ClickCallback, DismissCallback, BackCallback, NextCallback, SkipCallback, FinishCallback, OpeningHoursCallback, StepCallback, ViewCallback, OrganisationDetailCallback, LoggedInProfileComponent, ProfileComponent, TourProfileComponent, EmailVerificationComponent, RecentActivitiesCallback, RecommendedActivitiesCallback, ScheduleCallback, SearchActivitiesCallback, SessionDetailCallback, SubscriptionCallback, SettingsCallback, MenuActionCallback, EditProfileCallback, DateOfBirthCallback, EmailCallback, GenderCallback, NameCallback, NationalityCallback, PasswordCallback, PostalCodeCallback, ProfileCallback, SubscriptionResultCallback, SubscriptionDialogCallback, VoidCallback {
}
