#!/bin/sh
# Agrega todo, hace commit con los argumentos como mensaje y lo envia a origin.
git add -A
git commit -m "$*"
git push -u origin HEAD
